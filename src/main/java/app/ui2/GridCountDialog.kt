/*
 * Shows a dialog for choosing the desktop grid's column and row counts in one orientation, with a
 * preview grid of that size. onCreate builds the binding from the inflated layout, runs field
 * injection, then loads the saved counts into the two pickers for the chosen orientation and hides
 * the other two. setupGrid builds the preview, and GridAdapter sizes each empty cell so the rows
 * fill the list's height.
 */
package app.ui2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.NumberPickerDialogBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.storage.LauncherSettings
import com.applovin.exoplayer2.a.l0_2
import com.applovin.exoplayer2.a.w0_2
import com.applovin.exoplayer2.b.h0_2
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.settings.WindowsSettings
import com.prilazo.windix11launcherr22.settings.custom.view.SimplePrefView
import com.shawnlin.numberpicker.NumberPicker

class GridCountDialog(context: WindowsSettings, prefView: SimplePrefView?, orientation: String?) :
    Dialog(context) {
    /**
     * Assigned in onCreate; reading either lateinit before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: NumberPickerDialogBinding
    lateinit var launcherSettings: LauncherSettings
    @JvmField
    val prefView: SimplePrefView?
    val orientation: String?
    @JvmField
    var portraitLandscapeCount = -1
    @JvmField
    var portraitVerticalCount = -1
    @JvmField
    var landscapeLandscapeCount = -1
    @JvmField
    var landscapeVerticalCount = -1
    /**
     * Lays the preview out with columnCount columns and itemCount cells; the adapter goes to a
     * runnable queued with post, which runs later on the UI thread rather than during this call.
     */
    fun setupGrid(columnCount: Int, itemCount: Int) {
        viewBinding.itemList.layoutManager = GridLayoutManager(context, columnCount)
        val gridAdapter = GridAdapter(itemCount, columnCount)
        viewBinding.itemList.post(h0_2(3, this,gridAdapter))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; the root is later cast to RelativeLayout, so the layout's root
        // must be one.
        val view = LayoutInflater.from(context).inflate(R.layout.app_grid_dialog, null, false)
        // Fails with the id's resource name when the layout lacks a required child
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val columnsContainer = findRequiredView<FrameLayout>(R.id.columnsContainer)
        val doneBtn = findRequiredView<AppCompatButton>(R.id.doneBtn)
        val landscapeColumnsSelector = findRequiredView<NumberPicker>(R.id.landscapeColumnsSelector)
        val landscapeRowsSelector = findRequiredView<NumberPicker>(R.id.landscapeRowsSelector)
        val portraitColumnsSelector = findRequiredView<NumberPicker>(R.id.portraitColumnsSelector)
        val portraitRowsSelector = findRequiredView<NumberPicker>(R.id.portraitRowsSelector)
        val recyclerView = findRequiredView<RecyclerView>(R.id.recyclerView)
        val title = findRequiredView<TextView>(R.id.title)
        viewBinding = NumberPickerDialogBinding(
            view as RelativeLayout, columnsContainer, doneBtn, landscapeColumnsSelector,
            landscapeRowsSelector, portraitColumnsSelector, portraitRowsSelector, recyclerView, title
        )
        (AppModule.getInjector(context) as FieldInjector).injectDependencies4(this)
        setContentView(viewBinding!!.rootLayout)
        // Only the exact string Portrait picks the portrait branch; null or any other value falls
        // through to landscape.
        if (this.orientation == "Portrait") {
            viewBinding!!.titleText.text = "Select Desktop portrait grid count"
            viewBinding!!.secondPicker.visibility = View.GONE
            viewBinding!!.firstPicker.visibility = View.GONE
            // Portrait uses the third and fourth pickers, with 5 as the fallback column count, and
            // confirms through MenuClickListener instead of ClickHandler.
            portraitLandscapeCount = launcherSettings.getInt2(5, "portraitDesktopLandscapeCount")
            portraitVerticalCount = launcherSettings.getPortraitDesktopVerticalCount()
            viewBinding!!.fourthPicker.value = portraitLandscapeCount
            viewBinding!!.thirdPicker.value = portraitVerticalCount
            viewBinding!!.thirdPicker.setOnValueChangedListener(w0_2(this))
            viewBinding!!.fourthPicker.setOnValueChangedListener(PickerConsentListener(this))
            viewBinding!!.confirmButton.setOnClickListener(MenuClickListener(this,0))
            // Columns come from the landscape count and cells are columns times rows, so 5 columns
            // and 6 rows give 30 cells.
            setupGrid(portraitLandscapeCount, portraitLandscapeCount * portraitVerticalCount)
        } else {
            viewBinding!!.titleText.text = "Select Desktop landscape grid count"
            viewBinding!!.fourthPicker.visibility = View.GONE
            viewBinding!!.thirdPicker.visibility = View.GONE
            // Landscape falls back to 7 columns; its confirm button uses ClickHandler type 0,
            // which writes these same keys from secondPicker and firstPicker.
            landscapeLandscapeCount =
                launcherSettings.getInt2(7, "landscapeDesktopLandscapeCount")
            landscapeVerticalCount = launcherSettings.getLandscapeDesktopVerticalCount()
            viewBinding!!.secondPicker.value = landscapeLandscapeCount
            viewBinding!!.firstPicker.value = landscapeVerticalCount
            viewBinding!!.firstPicker.setOnValueChangedListener(l0_2(this))
            viewBinding!!.secondPicker.setOnValueChangedListener(PurchaseListener(this))
            viewBinding!!.confirmButton.setOnClickListener(ClickHandler(this,0))
            setupGrid(landscapeLandscapeCount, landscapeLandscapeCount * landscapeVerticalCount)
        }
        val window = window
        // getWindow can return null, so sizing happens only when a window exists.
        if (window != null) {
            // Full width, height fitted to content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Preview adapter with empty cells; itemCount divided by columns gives the row count, so
     * itemCount must be at least columns or the height division divides by zero.
     */
    class GridAdapter(private val itemCount: Int, private val columns: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
            val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.grid_item, viewGroup, false)
            val layoutParams = inflate.layoutParams
            // Each cell takes an equal share of the list height by integer division: an 800 px
            // list with 28 items in 7 columns has 4 rows of 200 px.
            layoutParams.height = viewGroup.height / (itemCount / columns)
            inflate.layoutParams = layoutParams
            return GridViewHolder(inflate)
        }

        /**
         * Cells are plain placeholders, so there is nothing to bind.
         */
        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {}
        override fun getItemCount(): Int {
            return itemCount
        }

        class GridViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigns the two vals declared without initializers from the constructor arguments.
     */
    init {
        this.prefView = prefView
        this.orientation = orientation
    }
}
