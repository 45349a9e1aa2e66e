package app.adapters

import app.settings2.accentColor
import app.settings2.defaultTheme
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AppUtils
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.base.BaseLauncherActivity
import app.launcher.storage.LauncherSettings
import app.launcher.storage.SharedSingleton
import app.selector.ItemLongClickListener
import app.system.SystemSettingsHelper
import app.ui.AppUtils.isHotspotEnabled
import app.ui.LicenseHolder
import analytics.AnalyticsTracker
import com.prilazo.win11xlauncher.release.R
import com.prilazo.win11xlauncher.release.databinding.NotificationPanelNetworkStatusItemBinding
import app.model.TitledCount as NotificationPanelQuickSettingsTileData
import javax.inject.Inject

/**
 * Shows one quick-settings tile per entry of tiles. When editMode is false, each tile's look comes
 * from live system state; when it is true, each tile gets the edit style. editMode is a
 * constructor val, so switching modes needs a new adapter. The list type allows null, but
 * onBindViewHolder and updateTileState cast entries to non-null, so a null entry they reach
 * throws.
 */
class NetworkStatusAdapter(
    private val baseLauncherActivity: BaseLauncherActivity,
    @JvmField val tiles: ArrayList<NotificationPanelQuickSettingsTileData?>,
    private val editMode: Boolean
) : RecyclerView.Adapter<NetworkStatusAdapter.TileViewHolder>() {

    /**
     * Built from the activity, so inflated rows take the activity's theme.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(baseLauncherActivity)
    @JvmField
    val baseActivity: BaseLauncherActivity = baseLauncherActivity

    @JvmField
    val systemSettingsHelper = SystemSettingsHelper(baseLauncherActivity)

    /**
     * Taken from the parent in onCreateViewHolder and null until the first row is created; while
     * it is null, updateTileState reads system values but changes nothing on screen.
     */
    @JvmField
    var recyclerView: RecyclerView? = null

    /**
     * Expected to be filled by the injector call at the end of init; the holders read its
     * defaultTheme on every state change, and a read while it is unset throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var launcherSettings: LauncherSettings

    /**
     * Accent-coloured background built once in init and passed to showEnabledState; the same
     * drawable instance becomes the background of every tile shown as enabled, so any change to it
     * shows on all of them.
     */
    val enabledTileBg: GradientDrawable

    /** The injected tracker the tile taps log to. */
    val analyticsHandler: AnalyticsTracker
        get() = quickSettingsCallback!!

    /**
     * Backs analyticsHandler, whose getter uses !! and so throws NullPointerException while this
     * is still null; the setter only stores the value it is given.
     */
    @Inject
    var quickSettingsCallback: AnalyticsTracker? = null
        set(qsCallback) {
            field = qsCallback
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileViewHolder {
        // Kept for the holder lookups in updateTileState; a parent that is not a RecyclerView
        // throws ClassCastException here.
        recyclerView = parent as RecyclerView
        // Inflated with attachToParent false because RecyclerView attaches the row itself; the
        // parent is still passed so the row's layout params are generated for it.
        val binding: NotificationPanelNetworkStatusItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.notification_panel_network_status_item, parent, false)
        return TileViewHolder(binding)
    }

    /**
     * Sets icon and label from the tile data. It then either shows the edit style, or wires click
     * handlers and picks the enabled or normal style from the system setting the tile's title
     * names. updateTileState repeats the same per-title reads for one visible row without
     * rebinding it.
     */
    override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
        // Casts away the nullable element type, so a null entry at this position throws.
        val app = tiles[position] as NotificationPanelQuickSettingsTileData
        // Has to come before any show call below, since those read launcherSettings through this
        // reference; holders are reused across positions, so it is set again on every bind.
        holder.networkStatusAdapter = this
        var x: Boolean
        // count is used as the drawable resource for the icon, and a null count throws here; the
        // Brightness branch may replace this icon.
        AppUtils.loadImageRes(holder.itemBinding.icon, app.count!!)
        holder.itemBinding.label.text = app.title

        // In edit mode no click or long-click listener is set and no system state is read; the
        // unpin button is made visible and the tile takes the edit background.
        if (editMode) {
            holder.itemBinding.unpinButton.visibility = View.VISIBLE
            holder.showEditState()
        }
        else {
            holder.itemBinding.container.setOnClickListener(TileClickListener2(app, this))
            holder.itemBinding.container.setOnLongClickListener(
                ItemLongClickListener(
                    this,
                    app,
                    1
                )
            )

            // Titles are matched exactly and case-sensitively; a title with no branch here gets no
            // state styling in this bind.
            when (app.title) {

                "VPN" -> {
                    val connectivityManager =
                        baseLauncherActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    x = false
                    // Below API 23 activeNetwork is not available, so x stays false and the VPN
                    // tile shows the normal style.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val networkCapabilities =
                            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        // Null capabilities compare as not true, so they count as off.
                        x = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
                    }
                    if (x)
                        holder.showEnabledState(enabledTileBg)
                    else
                        holder.showNormalState()
                }
                "Data" -> {
                    // Reads the secure mobile_data value with default 1, so a device without that
                    // setting shows Data as enabled; only exactly 1 counts as on.
                    x = Settings.Secure.getInt(
                        baseLauncherActivity.contentResolver,
                        "mobile_data",
                        1
                    ) == 1
                    if (x)
                        holder.showEnabledState(enabledTileBg)
                    else
                        holder.showNormalState()
                }
                "Hotspot" -> {
                    x = isHotspotEnabled(baseLauncherActivity)
                    if (x)
                        holder.showEnabledState(enabledTileBg)
                    else
                        holder.showNormalState()
                }
                "Bluetooth" -> {
                    val bluetoothManager =
                        baseLauncherActivity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                    // adapter is null on a device without Bluetooth, which leaves x false and the
                    // tile normal.
                    val bluetoothAdapter = bluetoothManager.adapter
                    x = false
                    if (bluetoothAdapter != null) {
                        // Any exception from isEnabled is swallowed and the tile shows the normal
                        // style.
                        try {
                            x = bluetoothAdapter.isEnabled
                        }
                        catch (e: Exception) {}
                    }
                    if (x)
                        holder.showEnabledState(enabledTileBg)
                    else
                        holder.showNormalState()
                }


                "Rotate" -> {
                    // getInt without a default throws SettingNotFoundException when the setting is
                    // absent, which counts as rotation off; only the value 1 counts as on.
                    x = try {
                        Settings.System.getInt(
                            baseLauncherActivity.contentResolver,
                            Settings.System.ACCELEROMETER_ROTATION
                        ) == 1
                    } catch (e: Settings.SettingNotFoundException) {
                        false
                    }
                    if (x)
                        holder.showEnabledState(enabledTileBg)
                    else
                        holder.showNormalState()
                }
                "Brightness" -> {
                    // Brightness never shows the enabled style: the background is always the
                    // normal one, and only the icon and its tint change.
                    holder.itemBinding.container.setBackgroundResource(R.drawable.notification_panel_tile_bg_normal)
                    // Each listed value swaps in its own icon; any other value leaves the icon
                    // loaded from count above.
                    when (SharedSingleton.getInstance().count) {
                        -1 -> AppUtils.loadImageRes(holder.itemBinding.icon, R.drawable.ic_outline_brightness_6_24)
                        0 -> AppUtils.loadImageRes(holder.itemBinding.icon, R.drawable.ic_outline_brightness_low_24)
                        100 -> AppUtils.loadImageRes(holder.itemBinding.icon, R.drawable.ic_outline_brightness_medium_24)
                        255 -> AppUtils.loadImageRes(holder.itemBinding.icon, R.drawable.ic_outline_brightness_high_24)
                    }

                    // Tint follows the same rule as showNormalState: black on the Light theme,
                    // white for any other theme value.
                    if (launcherSettings.defaultTheme == "Light") {
                        holder.itemBinding.icon?.let { ImageViewCompat.setImageTintList(holder.itemBinding.icon, ColorStateList.valueOf(holder.itemBinding.container.context.resources.getColor(R.color.black)))
                        }
                    }
                    else {
                        holder.itemBinding.icon?.let { ImageViewCompat.setImageTintList(holder.itemBinding.icon, ColorStateList.valueOf(holder.itemBinding.container.context.resources.getColor(R.color.white)))
                        }
                    }

                }
                "Airplane mode" -> {
                    // A missing value reads as 0, and any non-zero value counts as on.
                    x = (Settings.System.getInt(baseLauncherActivity.contentResolver,  Settings.Global.AIRPLANE_MODE_ON, 0) != 0)
                    if (x)
                        holder.showEnabledState(enabledTileBg)
                    else
                        holder.showNormalState()
                }
                "Wi-Fi" -> {
                    val wifiManager =
                        baseLauncherActivity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    // This is the radio's enabled flag, not whether a Wi-Fi network is connected.
                    x = wifiManager.isWifiEnabled
                    if (x)
                        holder.showEnabledState(enabledTileBg)
                    else
                        holder.showNormalState()
                }

                "Accessibility" -> {
                    holder.itemBinding.container.setBackgroundResource(R.drawable.notification_panel_tile_bg_normal)
                    // Like Brightness, this tile has no on/off state: the background is set to
                    // normal and only the tint follows the theme.
                    if (launcherSettings.defaultTheme == "Light") {
                        holder.itemBinding.icon?.let { ImageViewCompat.setImageTintList(holder.itemBinding.icon, ColorStateList.valueOf(holder.itemBinding.container.context.resources.getColor(R.color.black)))
                        }
                    }
                    else {
                        holder.itemBinding.icon?.let { ImageViewCompat.setImageTintList(holder.itemBinding.icon, ColorStateList.valueOf(holder.itemBinding.container.context.resources.getColor(R.color.white)))
                        }
                    }
                }

                "Battery saver" -> {
                    val powerManager =
                        baseLauncherActivity.getSystemService(Context.POWER_SERVICE) as PowerManager
                    // True while the system battery saver is on.
                    x = powerManager.isPowerSaveMode
                    if (x)
                        holder.showEnabledState(enabledTileBg)
                    else
                        holder.showNormalState()
                }
                "Flash" -> {
                    // Not read from the system: the tile mirrors the active flag kept in
                    // SharedSingleton, so it is only as current as the code that last set that
                    // flag.
                    x = SharedSingleton.getInstance().active

                    if (x)
                        holder.showEnabledState(enabledTileBg)
                    else
                        holder.showNormalState()
                }
                "Location" -> {
                    // Any mode other than LOCATION_MODE_OFF counts as on; a missing setting prints
                    // the stack trace and counts as off.
                    x = try {
                        Settings.Secure.getInt(
                            baseLauncherActivity.contentResolver,
                            Settings.Secure.LOCATION_MODE
                        ) != Settings.Secure.LOCATION_MODE_OFF
                    } catch (e: Settings.SettingNotFoundException) {
                        e.printStackTrace()
                        false
                    }
                    if (x)
                        holder.showEnabledState(enabledTileBg)
                    else
                        holder.showNormalState()
                }
            }
        }

        // Set in both modes, with the position from this bind; TileRemoveListener gets this
        // adapter, the tile and that position.
        holder.itemBinding.unpinButton.setOnClickListener(TileRemoveListener(this, app, position))
    }

    override fun getItemCount(): Int {
        // Counts every entry, null ones included.
        return tiles.size
    }

    /**
     * Runs after the property initializers above it, so baseLauncherActivity-based fields already
     * exist. It builds the enabled background and then injects fields, both inside the
     * constructor, so they are ready before RecyclerView can create or bind any row.
     */
    init {
        val settings = LicenseHolder(baseLauncherActivity).licenseStore
        val accentColor = settings.accentColor
        val enabledTileBgNew = GradientDrawable()
        enabledTileBgNew.shape = GradientDrawable.RECTANGLE
        // cornerRadii holds x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // the top two corners round by 8 px and the bottom two stay square.
        enabledTileBgNew.cornerRadii = floatArrayOf(8f, 8f, 8f, 8f, 0f, 0f, 0f, 0f)
        // Fill and the 3 px stroke use the same accent colour, taken from the store LicenseHolder
        // exposes; parseColor throws IllegalArgumentException if that string is not a colour
        // format it accepts.
        enabledTileBgNew.setColor(Color.parseColor(accentColor))
        enabledTileBgNew.setStroke(3, Color.parseColor(accentColor))
        enabledTileBg = enabledTileBgNew

        (AppModule.getInjector(baseLauncherActivity) as FieldInjector).injectDependencies(this)
    }

    /**
     * Refreshes one tile's look after an outside change, without rebinding. It finds the row by
     * title, reads the same system value onBindViewHolder reads, and restyles that row's holder if
     * one is bound. Nothing happens when no title matches.
     */
    fun updateTileState(tileTitle: String) {
        // The position search ignores case, but the when below compares tileTitle exactly, so a
        // caller passing another casing finds the row yet updates nothing; a null entry reached
        // before the match throws on the cast.
        val position = tiles.indexOfFirst {
            (it as NotificationPanelQuickSettingsTileData).title.equals(tileTitle, true)
        }
        var x: Boolean
        if (position != -1) {
            when (tileTitle) {
                "VPN" -> {
                    // findViewHolderForAdapterPosition gives null for a row that is not currently
                    // laid out, and recyclerView is null before the first row exists; in either
                    // case the value is read but nothing is drawn, and the next bind shows the
                    // current state.
                    val holder =
                        recyclerView?.findViewHolderForAdapterPosition(position) as TileViewHolder?
                    val connectivityManager =
                        baseLauncherActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    x = false
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val networkCapabilities =
                            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        x = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
                    }
                    if (x)
                        holder?.showEnabledState(enabledTileBg)
                    else
                        holder?.showNormalState()
                }
                "Bluetooth" -> {
                    val bluetoothManager =
                        baseLauncherActivity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                    val bluetoothAdapter = bluetoothManager.adapter
                    val holder =
                        recyclerView?.findViewHolderForAdapterPosition(position) as TileViewHolder?
                    x = false
                    if (bluetoothAdapter != null) {
                        try {
                            x = bluetoothAdapter.isEnabled
                        }
                        catch (e: Exception) {}
                    }
                    if (x)
                        holder?.showEnabledState(enabledTileBg)
                    else
                        holder?.showNormalState()
                }


                "Rotate" -> {
                    val holder =
                        recyclerView?.findViewHolderForAdapterPosition(position) as TileViewHolder?
                    x = try {
                        Settings.System.getInt(
                            baseLauncherActivity.contentResolver,
                            Settings.System.ACCELEROMETER_ROTATION
                        ) == 1
                    } catch (e: Settings.SettingNotFoundException) {
                        false
                    }
                    if (x)
                        holder?.showEnabledState(enabledTileBg)
                    else
                        holder?.showNormalState()
                }
                "Data" -> {
                    val holder =
                        recyclerView?.findViewHolderForAdapterPosition(position) as TileViewHolder?
                    x = Settings.Secure.getInt(
                        baseLauncherActivity.contentResolver,
                        "mobile_data",
                        1
                    ) == 1
                    if (x)
                        holder?.showEnabledState(enabledTileBg)
                    else
                        holder?.showNormalState()
                }
                "Brightness" -> {
                    // Unlike onBindViewHolder, this branch does not reset the background; it only
                    // swaps the icon by the same count values and reapplies the theme tint.
                    val holder =
                        recyclerView?.findViewHolderForAdapterPosition(position) as TileViewHolder?

                    when (SharedSingleton.getInstance().count) {
                        -1 -> holder?.let { AppUtils.loadImageRes(it.itemBinding.icon, R.drawable.ic_outline_brightness_6_24) }
                        0 -> holder?.let { AppUtils.loadImageRes(it.itemBinding.icon, R.drawable.ic_outline_brightness_low_24) }
                        100 -> holder?.let { AppUtils.loadImageRes(it.itemBinding.icon, R.drawable.ic_outline_brightness_medium_24) }
                        255 -> holder?.let { AppUtils.loadImageRes(it.itemBinding.icon, R.drawable.ic_outline_brightness_high_24) }
                    }
                    if (launcherSettings.defaultTheme == "Light") {
                        holder?.itemBinding?.icon?.let { ImageViewCompat.setImageTintList(holder.itemBinding.icon, ColorStateList.valueOf(holder.itemBinding.container.context.resources.getColor(R.color.black)))
                        }
                    }
                    else {
                        holder?.itemBinding?.icon?.let { ImageViewCompat.setImageTintList(holder.itemBinding.icon, ColorStateList.valueOf(holder.itemBinding.container.context.resources.getColor(R.color.white)))
                        }
                    }

                }
                "Hotspot" -> {
                    val holder =
                        recyclerView?.findViewHolderForAdapterPosition(position) as TileViewHolder?
                    x = isHotspotEnabled(baseLauncherActivity)
                    if (x)
                        holder?.showEnabledState(enabledTileBg)
                    else
                        holder?.showNormalState()
                }
                "Airplane mode" -> {
                    val holder =
                        recyclerView?.findViewHolderForAdapterPosition(position) as TileViewHolder?
                    x = (Settings.System.getInt(baseLauncherActivity.contentResolver,  Settings.Global.AIRPLANE_MODE_ON, 0) != 0)
                    if (x)
                        holder?.showEnabledState(enabledTileBg)
                    else
                        holder?.showNormalState()
                }
                "Wi-Fi" -> {
                    val holder =
                        recyclerView?.findViewHolderForAdapterPosition(position) as TileViewHolder?
                    val wifiManager =
                        baseLauncherActivity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    x = wifiManager.isWifiEnabled
                    if (x)
                        holder?.showEnabledState(enabledTileBg)
                    else
                        holder?.showNormalState()
                }

                "Accessibility" -> {
                    // Only the tint is reapplied here; the background is left as it is.
                    val holder =
                        recyclerView?.findViewHolderForAdapterPosition(position) as TileViewHolder?
                    if (launcherSettings.defaultTheme == "Light") {
                        holder?.itemBinding?.icon?.let { ImageViewCompat.setImageTintList(holder.itemBinding.icon, ColorStateList.valueOf(holder.itemBinding.container.context.resources.getColor(R.color.black)))
                        }
                    }
                    else {
                        holder?.itemBinding?.icon?.let { ImageViewCompat.setImageTintList(holder.itemBinding.icon, ColorStateList.valueOf(holder.itemBinding.container.context.resources.getColor(R.color.white)))
                        }
                    }
                }

                "Battery saver" -> {
                    val holder =
                        recyclerView?.findViewHolderForAdapterPosition(position) as TileViewHolder?
                    val powerManager =
                        baseLauncherActivity.getSystemService(Context.POWER_SERVICE) as PowerManager
                    x = powerManager.isPowerSaveMode
                    if (x)
                        holder?.showEnabledState(enabledTileBg)
                    else
                        holder?.showNormalState()
                }
                "Flash" -> {
                    val holder =
                        recyclerView?.findViewHolderForAdapterPosition(position) as TileViewHolder?
                    x = SharedSingleton.getInstance().active

                    if (x)
                        holder?.showEnabledState(enabledTileBg)
                    else
                        holder?.showNormalState()
                }
                "Location" -> {
                    val holder =
                        recyclerView?.findViewHolderForAdapterPosition(position) as TileViewHolder?
                    x = try {
                        Settings.Secure.getInt(
                            baseLauncherActivity.contentResolver,
                            Settings.Secure.LOCATION_MODE
                        ) != Settings.Secure.LOCATION_MODE_OFF
                    } catch (e: Settings.SettingNotFoundException) {
                        e.printStackTrace()
                        false
                    }
                    if (x)
                        holder?.showEnabledState(enabledTileBg)
                    else
                        holder?.showNormalState()
                }
            }
        }
    }

    /**
     * Row holder whose three show methods each set the container background and icon tint. Each
     * reads the theme through networkStatusAdapter, so the adapter reference has to be set before
     * any of them runs.
     */
    class TileViewHolder(@JvmField val itemBinding: NotificationPanelNetworkStatusItemBinding) : RecyclerView.ViewHolder(
        itemBinding.root
    ) {

        @JvmField
        val binding: NotificationPanelNetworkStatusItemBinding = itemBinding

        /**
         * Assigned in onBindViewHolder; a show call before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var networkStatusAdapter: NetworkStatusAdapter

        /**
         * Normal background with the theme's foreground tint: black icon on Light, white on any
         * other theme value.
         */
        fun showNormalState() {
            itemBinding.container.setBackgroundResource(R.drawable.notification_panel_tile_bg_normal)
            if (networkStatusAdapter.launcherSettings.defaultTheme == "Light") {
                AppUtils.setImageTintColor(
                    itemBinding.icon,
                    itemBinding.container.context.resources.getColor(R.color.black)
                )
            } else
                AppUtils.setImageTintColor(
                    itemBinding.icon,
                    itemBinding.container.context.resources.getColor(R.color.white)
                )
        }

        /**
         * Edit-mode background with the same black-on-Light tint rule as the normal state, but the
         * tint is passed as a colour resource rather than a resolved colour.
         */
        fun showEditState() {
            itemBinding.container.setBackgroundResource(R.drawable.notification_panel_tile_bg_edit_mode)
            if (networkStatusAdapter.launcherSettings.defaultTheme == "Light")
                AppUtils.setImageTintRes(itemBinding.icon, R.color.black)
            else
                AppUtils.setImageTintRes(itemBinding.icon, R.color.white)
        }

        /**
         * Uses the caller's drawable as the background, so every enabled tile shares one instance,
         * and inverts the normal tint: white icon on Light, black otherwise.
         */
        fun showEnabledState(enabledTileBg: GradientDrawable) {
            itemBinding.container.background = enabledTileBg
            if (networkStatusAdapter.launcherSettings.defaultTheme == "Light")
                AppUtils.setImageTintColor(
                    itemBinding.icon,
                    itemBinding.container.context.resources.getColor(R.color.white)
                )
            else
                AppUtils.setImageTintColor(
                    itemBinding.icon,
                    itemBinding.container.context.resources.getColor(R.color.black)
                )
        }
    }
}
