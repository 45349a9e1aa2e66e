/*
 * Builds the desktop's "Sort by" submenu as an anchored popup that shows and changes the desktop
 * grid's sort order. The constructor takes settings from the launcher, injects analytics, inflates
 * and checks the layout, and wraps its views in a SortByMenuBinding. It then marks the stored sort
 * choice with one of four indicators and routes the four entries to onClick. onClick logs the
 * choice, writes one of "Date", "Type", "Name" or "Size" through the settings, closes the menu
 * with dismissDelayed and refreshes the desktop.
 */
package app.desktopmenu

import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.SortByMenuBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.base.AnchoredPopupWindow
import app.launcher.storage.LauncherSettings
import analytics.AnalyticsTracker
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.launcher.Launcher
import javax.inject.Inject

class DesktopSortMenu(private val launcher: Launcher,
                           @JvmField val anchor: View,
                           @JvmField val parentPopupWindow: PopupWindow,
        val anchorLocation: Point,
        val anchorSize: Point,
        val offset: Point,
        dismissListener: DesktopMenuDismissListener)
    : AnchoredPopupWindow(launcher), View.OnClickListener {

    /**
     * Unlike the injected tracker, this value comes straight from the launcher and is set first in
     * init. That makes it usable before injection runs.
     */
    var launcherSettings: LauncherSettings

    /**
     * Filled by injectDependencies in init; onClick relies on it being set, since reading a
     * lateinit too early throws.
     */
    @Inject
    lateinit var analyticsHandler: AnalyticsTracker

    lateinit var sortByBinding: SortByMenuBinding

    init {
        launcherSettings = launcher.getLauncherSettings()
        (AppModule.getInjector(launcher) as FieldInjector).injectDependencies(this)
        configurePopup()

        val view = LayoutInflater.from(launcher).inflate(R.layout.submenu_desktop_sortby, null, false)

        // Every child of the layout is required; the first missing one aborts with its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The inflated root must be a CardView or the cast below throws ClassCastException. title1
        // and title2 are checked for presence only and not kept.
        val dateModifiedContainer = requireChild<ConstraintLayout>(R.id.dateModifiedContainer)
        val cardView = view as CardView
        val icon1SelectedIndicator = requireChild<FrameLayout>(R.id.icon1SelectedIndicator)
        val icon2SelectedIndicator = requireChild<FrameLayout>(R.id.icon2SelectedIndicator)
        val icon3SelectedIndicator = requireChild<FrameLayout>(R.id.icon3SelectedIndicator)
        val icon4SelectedIndicator = requireChild<FrameLayout>(R.id.icon4SelectedIndicator)
        val itemTypeContainer = requireChild<ConstraintLayout>(R.id.itemTypeContainer)
        val nameContainer = requireChild<ConstraintLayout>(R.id.nameContainer)
        val sizeContainer = requireChild<ConstraintLayout>(R.id.sizeContainer)
        requireChild<TextView>(R.id.title1)
        requireChild<TextView>(R.id.title2)

        // Built only after every lookup above has succeeded, so each field of the binding refers
        // to a view that exists.
        sortByBinding =
            SortByMenuBinding(
                cardView,
                dateModifiedContainer,
                icon1SelectedIndicator,
                icon2SelectedIndicator,
                icon3SelectedIndicator,
                icon4SelectedIndicator,
                itemTypeContainer,
                nameContainer,
                sizeContainer
            )

        contentView = view


        setOnDismissListener(dismissListener)

        // Update the view to reflect the current selection
        val sortBy: String = launcherSettings.getString(R.string.DESKTOP_GRID_SORT_BY, "Name")
        // Each stored value marks one indicator and hides the other three: Name marks icon1, Size
        // icon2, Type icon3 and Date icon4. With nothing stored, the default "Name" marks icon1. A
        // value outside the four leaves the indicators as inflated and skips the grid refresh.
        when (sortBy) {
            "Date" -> {
                sortByBinding.icon1SelectedIndicator.visibility = View.INVISIBLE
                sortByBinding.icon2SelectedIndicator.visibility = View.INVISIBLE
                sortByBinding.icon3SelectedIndicator.visibility = View.INVISIBLE
                sortByBinding.icon4SelectedIndicator.visibility = View.VISIBLE
                // Each matched branch also refreshes the desktop grid while the menu is being
                // built.
                launcher.getDesktopGrid().refresh()
            }
            "Name" -> {
                sortByBinding.icon1SelectedIndicator.visibility = View.VISIBLE
                sortByBinding.icon2SelectedIndicator.visibility = View.INVISIBLE
                sortByBinding.icon3SelectedIndicator.visibility = View.INVISIBLE
                sortByBinding.icon4SelectedIndicator.visibility = View.INVISIBLE
                launcher.getDesktopGrid().refresh()
            }
            "Size" -> {
                sortByBinding.icon1SelectedIndicator.visibility = View.INVISIBLE
                sortByBinding.icon2SelectedIndicator.visibility = View.VISIBLE
                sortByBinding.icon3SelectedIndicator.visibility = View.INVISIBLE
                sortByBinding.icon4SelectedIndicator.visibility = View.INVISIBLE
                launcher.getDesktopGrid().refresh()
            }
            "Type" -> {
                sortByBinding.icon1SelectedIndicator.visibility = View.INVISIBLE
                sortByBinding.icon2SelectedIndicator.visibility = View.INVISIBLE
                sortByBinding.icon3SelectedIndicator.visibility = View.VISIBLE
                sortByBinding.icon4SelectedIndicator.visibility = View.INVISIBLE
                launcher.getDesktopGrid().refresh()
            }
        }

        // All four entries share onClick, which tells them apart by view id.
        sortByBinding.nameContainer.setOnClickListener(this)
        sortByBinding.sizeContainer.setOnClickListener(this)
        sortByBinding.itemTypeContainer.setOnClickListener(this)
        sortByBinding.dateModifiedContainer.setOnClickListener(this)
    }

    /**
     * Closes the popup at once, then has the handler run a SortMenuDismissAction for this menu 100
     * ms later.
     */
    fun dismissDelayed() {
        dismiss()
        handler.postDelayed(SortMenuDismissAction(this), 100)
    }

    /**
     * Every branch runs in the same order: log, write the new sort value, close the menu, then
     * refresh the desktop. The setting is therefore already written when refreshDesktop is called.
     * Picking the entry that is already active still rewrites it and refreshes.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.dateModifiedContainer -> {
                analyticsHandler.tracker.logEvent("DesktopSortSubMenu", "Date")
                // The value written here is one of the four strings that init matches: Date pairs
                // with icon4, Type with icon3, Name with icon1 and Size with icon2.
                launcherSettings.setDesktopGridSortBy("Date")
                dismissDelayed()
                launcher.refreshDesktop()
            }
            R.id.itemTypeContainer -> {
                analyticsHandler.tracker.logEvent("DesktopSortSubMenu", "Type")
                launcherSettings.setDesktopGridSortBy("Type")
                dismissDelayed()
                launcher.refreshDesktop()
            }
            R.id.nameContainer -> {
                analyticsHandler.tracker.logEvent("DesktopSortSubMenu", "Name")
                launcherSettings.setDesktopGridSortBy("Name")
                dismissDelayed()
                launcher.refreshDesktop()
            }
            R.id.sizeContainer -> {
                analyticsHandler.tracker.logEvent("DesktopSortSubMenu", "Size")
                launcherSettings.setDesktopGridSortBy("Size")
                dismissDelayed()
                launcher.refreshDesktop()
            }
        }
    }
}
