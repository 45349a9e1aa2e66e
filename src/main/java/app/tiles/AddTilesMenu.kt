/*
 * Builds the anchored popup that offers quick-settings tiles not yet enabled. The constructor
 * injects settings, inflates and checks the layout, and fills a RecyclerView with one TitledCount
 * per disabled tile. Each entry's title is the key checked with isTileEnabled, and
 * AddTilesItemClickListener later passes that same title to setTilePanelItemEnabled. The host
 * activity and launcherSettings are public so that listener can reach the notification panel and
 * settings.
 */
package app.tiles

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.accessibility.AppUtils
import app.adapters.AddTilesAdapter
import app.binding.CardRecyclerBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.base.AnchoredPopupWindow
import app.launcher.base.BaseLauncherActivity
import app.launcher.storage.LauncherSettings
import app.model.TitledCount
import com.prilazo.win11xlauncher.release.R
import javax.inject.Inject

/**
 * All setup happens during construction, so a new instance reflects the tile settings at the
 * moment it is created.
 */
public class AddTilesMenu(val host: BaseLauncherActivity, @JvmField val anchorView: View)
: AnchoredPopupWindow(host) {
    /**
     * Filled at the end of init from TILES_PANEL_DISABLED_ITEMS_COUNT, falling back to 0 when that
     * setting is absent.
     */
    @JvmField
    var checkedViewId: Int = 0
    @Inject lateinit var launcherSettings: LauncherSettings
    @JvmField
    val location = IntArray(2)
    /**
     * Assigned only after every required view has been found, so a layout missing any one of them
     * throws before this is set.
     */
    lateinit var menuAddTilesBinding: CardRecyclerBinding

    /**
     * Receives the tapped entry; the adapter is handed one implementation of this, and
     * AddTilesItemClickListener is the one used here.
     */
    public interface TileClickListener {
        fun onTileSelected(item: TitledCount)
    }
    init {
        (AppModule.getInjector(host) as FieldInjector).injectDependencies3(this)
        configurePopup()
        // The view is inflated without a parent and without attaching, because the popup becomes
        // its owner through setContentView.
        val view = LayoutInflater.from(host).inflate(R.layout.menu_add_tiles, null, false)
        // Every view of the layout is required; the first missing one is reported by its resource name.
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.accessibility) ?: throw missingView(R.id.accessibility)
        // The layout root has to be a CardView, or this cast throws ClassCastException; it becomes
        // both the binding root and the popup content.
        val cardView = view as CardView
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.airplaneMode) ?: throw missingView(R.id.airplaneMode)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.batterySaver) ?: throw missingView(R.id.batterySaver)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bluetooth) ?: throw missingView(R.id.bluetooth)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.brightness) ?: throw missingView(R.id.brightness)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.data) ?: throw missingView(R.id.data)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.flash) ?: throw missingView(R.id.flash)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.hotspot) ?: throw missingView(R.id.hotspot)
        ViewBindings.findChildViewById<ImageView>(view, R.id.icon1) ?: throw missingView(R.id.icon1)
        ViewBindings.findChildViewById<ImageView>(view, R.id.icon10) ?: throw missingView(R.id.icon10)
        ViewBindings.findChildViewById<ImageView>(view, R.id.icon11) ?: throw missingView(R.id.icon11)
        ViewBindings.findChildViewById<ImageView>(view, R.id.icon12) ?: throw missingView(R.id.icon12)
        ViewBindings.findChildViewById<ImageView>(view, R.id.icon2) ?: throw missingView(R.id.icon2)
        ViewBindings.findChildViewById<ImageView>(view, R.id.icon3) ?: throw missingView(R.id.icon3)
        ViewBindings.findChildViewById<ImageView>(view, R.id.icon4) ?: throw missingView(R.id.icon4)
        ViewBindings.findChildViewById<ImageView>(view, R.id.icon5) ?: throw missingView(R.id.icon5)
        ViewBindings.findChildViewById<ImageView>(view, R.id.icon6) ?: throw missingView(R.id.icon6)
        ViewBindings.findChildViewById<ImageView>(view, R.id.icon7) ?: throw missingView(R.id.icon7)
        ViewBindings.findChildViewById<ImageView>(view, R.id.icon8) ?: throw missingView(R.id.icon8)
        ViewBindings.findChildViewById<ImageView>(view, R.id.icon9) ?: throw missingView(R.id.icon9)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.location) ?: throw missingView(R.id.location)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.rotate) ?: throw missingView(R.id.rotate)
        ViewBindings.findChildViewById<TextView>(view, R.id.text1) ?: throw missingView(R.id.text1)
        ViewBindings.findChildViewById<TextView>(view, R.id.text10) ?: throw missingView(R.id.text10)
        ViewBindings.findChildViewById<TextView>(view, R.id.text11) ?: throw missingView(R.id.text11)
        ViewBindings.findChildViewById<TextView>(view, R.id.text12) ?: throw missingView(R.id.text12)
        ViewBindings.findChildViewById<TextView>(view, R.id.text2) ?: throw missingView(R.id.text2)
        ViewBindings.findChildViewById<TextView>(view, R.id.text3) ?: throw missingView(R.id.text3)
        ViewBindings.findChildViewById<TextView>(view, R.id.text4) ?: throw missingView(R.id.text4)
        ViewBindings.findChildViewById<TextView>(view, R.id.text5) ?: throw missingView(R.id.text5)
        ViewBindings.findChildViewById<TextView>(view, R.id.text6) ?: throw missingView(R.id.text6)
        ViewBindings.findChildViewById<TextView>(view, R.id.text7) ?: throw missingView(R.id.text7)
        ViewBindings.findChildViewById<TextView>(view, R.id.text8) ?: throw missingView(R.id.text8)
        ViewBindings.findChildViewById<TextView>(view, R.id.text9) ?: throw missingView(R.id.text9)
        // Of all the checked children, only this list is kept, as the binding's childList.
        val tilesMenuView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.tilesMenuView)
            ?: throw missingView(R.id.tilesMenuView)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.vpn) ?: throw missingView(R.id.vpn)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.wifi) ?: throw missingView(R.id.wifi)
        menuAddTilesBinding = CardRecyclerBinding(cardView, tilesMenuView)
        setContentView(cardView)

        // Entries are added in a fixed order and only for tiles that are not enabled. For example,
        // with only Wi-Fi and Bluetooth enabled, the list has 10 entries that begin Airplane mode,
        // Battery saver, Flash. With all 12 enabled, the adapter gets an empty list.
        val myDataset: MutableList<TitledCount> = ArrayList()
        if (!launcherSettings.isTileEnabled("Airplane mode")) myDataset.add(
            TitledCount("Airplane mode", R.drawable.airplane_32)
        )
        if (!launcherSettings.isTileEnabled("Battery saver")) myDataset.add(
            TitledCount("Battery saver", R.drawable.battery_saver)
        )
        if (!launcherSettings.isTileEnabled("Wi-Fi")) myDataset.add(
            TitledCount("Wi-Fi", R.drawable.wifi)
        )
        if (!launcherSettings.isTileEnabled("Bluetooth")) myDataset.add(
            TitledCount("Bluetooth", R.drawable.bluetooth)
        )
        if (!launcherSettings.isTileEnabled("Flash")) myDataset.add(
            TitledCount("Flash", R.drawable.flash)
        )
        if (!launcherSettings.isTileEnabled("Data")) myDataset.add(
            TitledCount("Data", R.drawable.data_icon)
        )
        if (!launcherSettings.isTileEnabled("Rotate")) myDataset.add(
            TitledCount("Rotate", R.drawable.rotate)
        )
        if (!launcherSettings.isTileEnabled("Location")) myDataset.add(
            TitledCount("Location", R.drawable.location)
        )
        if (!launcherSettings.isTileEnabled("Hotspot")) myDataset.add(
            TitledCount("Hotspot", R.drawable.hotspot)
        )
        if (!launcherSettings.isTileEnabled("VPN")) myDataset.add(
            TitledCount("VPN", R.drawable.vpn)
        )
        if (!launcherSettings.isTileEnabled("Brightness")) myDataset.add(
            TitledCount("Brightness", R.drawable.ic_outline_brightness_medium_24)
        )
        if (!launcherSettings.isTileEnabled("Accessibility")) myDataset.add(
            TitledCount("Accessibility", R.drawable.ic_baseline_accessibility_24)
        )
        // The listener holds this menu, so a tap can update settings, refresh the host's panel and
        // dismiss the popup.
        val tileClickListener: TileClickListener = AddTilesItemClickListener(this)
        // The adapter gets its own ArrayList copy of the dataset rather than the list built above.
        val mAdapter = AddTilesAdapter(host, ArrayList(myDataset), tileClickListener)
        menuAddTilesBinding.childList.setAdapter(mAdapter)
        // This runs after the adapter is attached. It reads only the stored integer and does not
        // count the entries built above.
        checkedViewId = launcherSettings.getIntByResId(
            R.string.TILES_PANEL_DISABLED_ITEMS_COUNT, 0
        )
        // Fixes the popup width at 200 dp, converted to pixels by AppUtils.dpToPx.
        this.width = AppUtils.dpToPx(200)
    }

}
