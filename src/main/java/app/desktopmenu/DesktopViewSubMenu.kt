/*
 * Builds and runs the desktop view popup menu, which offers three icon sizes and three on/off
 * desktop options. On construction it injects its dependencies and inflates the menu layout. It
 * then checks that every required child view exists and wraps them in a binding. Next it reads the
 * stored settings to show the selected markers and picks black or white icons by theme. Each tap
 * on a row goes to onClick, which logs an analytics event, writes the changed setting, dismisses
 * the popup with a delayed follow-up and asks the launcher to refresh the desktop; the
 * align-to-grid option also rewrites the stored desktop items.
 */
package app.desktopmenu

import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.accessibility.AppUtils
import app.binding.CardItemBinding2
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.base.AnchoredPopupWindow
import app.launcher.storage.DesktopItemStore
import app.launcher.storage.LauncherSettings
import analytics.AnalyticsTracker
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.launcher.Launcher
import java.util.Collections
import javax.inject.Inject

/**
 * An anchored popup that is also the click listener for its own rows; the given onDismissListener
 * is attached in init, so the caller learns when the menu closes.
 */
class DesktopViewSubMenu(private val launcher: Launcher, val anchorView: View, @JvmField val parentPopupWindow: PopupWindow, val anchorPoint: Point,
                         val touchPoint: Point,
                         val popupPoint: Point, onDismissListener: PopupDismissListener): AnchoredPopupWindow(launcher), View.OnClickListener {

    /**
     * Source of the icon-size, toggle and theme values read in init and written in onClick; it is
     * injected, not passed in.
     */
    @Inject
    lateinit var launcherSettings: LauncherSettings

    /**
     * Receives one logEvent per handled tap, tagged with this class's name and the option's label.
     */
    @Inject
    lateinit var analyticsHandler: AnalyticsTracker

    /**
     * Holds the stored list of desktop items; only the align-to-grid branch loads and saves
     * through it.
     */
    @Inject
    lateinit var desktopHandler: DesktopItemStore

    /**
     * Set once in init from the views found there; the rest of the class reaches every row, icon
     * and marker through it.
     */
    lateinit var viewBinding: CardItemBinding2

    /**
     * Injection must run first because the lateinit settings field is read further down in this
     * block, and reading it earlier would throw.
     */
    init {
        (AppModule.getInjector(launcher) as FieldInjector).injectDependencies(this)

        // Base-class popup setup runs before any content view is attached.
        configurePopup()

        val view = LayoutInflater.from(launcher).inflate(R.layout.submenu_desktop_view, null, false)

        // Thrown for the first required child view that the layout lacks
        fun missingViewError(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required child is looked up by ID, and the first one absent aborts construction
        // with a NullPointerException naming that ID, so the binding never receives a missing
        // view.
        val alignIconsToGridContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.alignIconsToGridContainer)
            ?: throw missingViewError(R.id.alignIconsToGridContainer)
        val alignIconsToGridIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.alignIconsToGridIcon)
            ?: throw missingViewError(R.id.alignIconsToGridIcon)
        val alignIconsToGridIconSelectedIndicator = ViewBindings.findChildViewById<FrameLayout>(view, R.id.alignIconsToGridIconSelectedIndicator)
            ?: throw missingViewError(R.id.alignIconsToGridIconSelectedIndicator)
        val autoArrangeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.autoArrangeIcon)
            ?: throw missingViewError(R.id.autoArrangeIcon)
        val autoArrangeIconSelectedIndicator = ViewBindings.findChildViewById<FrameLayout>(view, R.id.autoArrangeIconSelectedIndicator)
            ?: throw missingViewError(R.id.autoArrangeIconSelectedIndicator)
        val autoArrangeIconsContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.autoArrangeIconsContainer)
            ?: throw missingViewError(R.id.autoArrangeIconsContainer)
        // The layout's root must be a CardView; a different root fails here with a
        // ClassCastException.
        val contentView = view as CardView
        val divider1 = ViewBindings.findChildViewById<View>(view, R.id.divider1)
            ?: throw missingViewError(R.id.divider1)
        val divider2 = ViewBindings.findChildViewById<View>(view, R.id.divider2)
            ?: throw missingViewError(R.id.divider2)
        val largeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.largeIcon)
            ?: throw missingViewError(R.id.largeIcon)
        val largeIconSelectedIndicator = ViewBindings.findChildViewById<FrameLayout>(view, R.id.largeIconSelectedIndicator)
            ?: throw missingViewError(R.id.largeIconSelectedIndicator)
        val largeIconsContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.largeIconsContainer)
            ?: throw missingViewError(R.id.largeIconsContainer)
        val mediumIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.mediumIcon)
            ?: throw missingViewError(R.id.mediumIcon)
        val mediumIconSelectedIndicator = ViewBindings.findChildViewById<FrameLayout>(view, R.id.mediumIconSelectedIndicator)
            ?: throw missingViewError(R.id.mediumIconSelectedIndicator)
        val mediumIconsContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.mediumIconsContainer)
            ?: throw missingViewError(R.id.mediumIconsContainer)
        val showDesktopIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.showDesktopIcon)
            ?: throw missingViewError(R.id.showDesktopIcon)
        val showDesktopIconSelectedIndicator = ViewBindings.findChildViewById<FrameLayout>(view, R.id.showDesktopIconSelectedIndicator)
            ?: throw missingViewError(R.id.showDesktopIconSelectedIndicator)
        val showDesktopIconsContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.showDesktopIconsContainer)
            ?: throw missingViewError(R.id.showDesktopIconsContainer)
        val smallIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.smallIcon)
            ?: throw missingViewError(R.id.smallIcon)
        val smallIconSelectedIndicator = ViewBindings.findChildViewById<FrameLayout>(view, R.id.smallIconSelectedIndicator)
            ?: throw missingViewError(R.id.smallIconSelectedIndicator)
        val smallIconsContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.smallIconsContainer)
            ?: throw missingViewError(R.id.smallIconsContainer)
        // The three title views are only checked for presence; the results are discarded and they
        // are not passed to the binding.
        ViewBindings.findChildViewById<TextView>(view, R.id.title1)
            ?: throw missingViewError(R.id.title1)
        ViewBindings.findChildViewById<TextView>(view, R.id.title2)
            ?: throw missingViewError(R.id.title2)
        ViewBindings.findChildViewById<TextView>(view, R.id.title5)
            ?: throw missingViewError(R.id.title5)

        // The binding takes the views by position, so the argument order must match its
        // constructor.
        viewBinding = CardItemBinding2(contentView, alignIconsToGridContainer, alignIconsToGridIcon,
            alignIconsToGridIconSelectedIndicator, autoArrangeIcon, autoArrangeIconSelectedIndicator,
            autoArrangeIconsContainer, divider1, divider2, largeIcon, largeIconSelectedIndicator,
            largeIconsContainer, mediumIcon, mediumIconSelectedIndicator, mediumIconsContainer,
            showDesktopIcon, showDesktopIconSelectedIndicator, showDesktopIconsContainer, smallIcon,
            smallIconSelectedIndicator, smallIconsContainer)

        setContentView(contentView)
        setOnDismissListener(onDismissListener)

        // One of the three size markers is made visible for a stored value of Small, Medium or
        // Large; with nothing stored the default Medium applies, and any other string matches no
        // branch, leaving the markers as the layout declared them.
        when (launcherSettings.getString(R.string.DESKTOP_GRID_ICON_SIZE, "Medium")) {
            "Small" -> {
                viewBinding.badgeFrame.visibility = View.INVISIBLE
                viewBinding.overlayFrame.visibility = View.INVISIBLE
                viewBinding.actionFrame.visibility = View.VISIBLE
            }
            "Medium" -> {
                viewBinding.badgeFrame.visibility = View.INVISIBLE
                viewBinding.overlayFrame.visibility = View.VISIBLE
                viewBinding.actionFrame.visibility = View.INVISIBLE
            }
            "Large" -> {
                viewBinding.badgeFrame.visibility = View.VISIBLE
                viewBinding.overlayFrame.visibility = View.INVISIBLE
                viewBinding.actionFrame.visibility = View.INVISIBLE
            }
        }

        // Each toggle shows its marker when on; the defaults here (false, true, true) match the
        // ones onClick reads before flipping, so both agree on an unset value.
        if (launcherSettings.getBoolean(R.string.DESKTOP_GRID_AUTO_ARRANGE_ICONS, false)) {
            viewBinding.thumbnailFrame.visibility = View.VISIBLE
        } else {
            viewBinding.thumbnailFrame.visibility = View.INVISIBLE
        }

        if (launcherSettings.getBoolean(R.string.DESKTOP_GRID_ALIGN_ICONS_TO_GRID, true)) {
            viewBinding.iconFrame.visibility = View.VISIBLE
        } else {
            viewBinding.iconFrame.visibility = View.INVISIBLE
        }

        if (launcherSettings.getBoolean(R.string.DESKTOP_GRID_SHOW_DESKTOP_ICONS, true)) {
            viewBinding.markFrame.visibility = View.VISIBLE
        } else {
            viewBinding.markFrame.visibility = View.INVISIBLE
        }

        // Add click listeners
        viewBinding.badgeLayout.setOnClickListener(this)
        // All six rows share this instance as listener, and onClick tells them apart by view ID.
        viewBinding.overlayLayout.setOnClickListener(this)
        viewBinding.actionLayout.setOnClickListener(this)
        viewBinding.innerLayout.setOnClickListener(this)
        viewBinding.contentLayout.setOnClickListener(this)
        viewBinding.markLayout.setOnClickListener(this)

        // Only an exact Light theme selects the black icons; every other value gets the white set.
        if (launcherSettings.getDefaultTheme() == "Light") {
            // Light mode
            AppUtils.loadImageRes(viewBinding.badgeView, R.drawable.view_menu_large_icons_black)
            AppUtils.loadImageRes(viewBinding.overlayView, R.drawable.view_menu_medium_icons_black)
            AppUtils.loadImageRes(viewBinding.actionView, R.drawable.view_menu_small_icons_black)
            AppUtils.loadImageRes(viewBinding.thumbnailView, R.drawable.view_menu_auto_arrange_black)
            AppUtils.loadImageRes(viewBinding.iconView, R.drawable.view_menu_align_icon_to_grid_black)
            AppUtils.loadImageRes(viewBinding.markView, R.drawable.view_menu_show_desktop_icons_black)
        } else {
            // Any other theme
            AppUtils.loadImageRes(viewBinding.badgeView, R.drawable.view_menu_large_icons_white)
            AppUtils.loadImageRes(viewBinding.overlayView, R.drawable.view_menu_medium_icons_white)
            AppUtils.loadImageRes(viewBinding.actionView, R.drawable.view_menu_small_icons_white)
            AppUtils.loadImageRes(viewBinding.thumbnailView, R.drawable.view_menu_auto_arrange_white)
            AppUtils.loadImageRes(viewBinding.iconView, R.drawable.view_menu_align_icon_to_grid_white)
            AppUtils.loadImageRes(viewBinding.markView, R.drawable.view_menu_show_desktop_icons_white)
        }
    }

    /**
     * The popup is dismissed first, and DelayedActionRunnable is posted to run 100 ms later
     * rather than straight away.
     */
    private fun dismissAndRefresh() {
        dismiss()
        handler.postDelayed(DelayedActionRunnable(this, 0), 100)
    }

    /**
     * Dispatches on the tapped view's ID; an ID outside the six containers is ignored and leaves
     * the popup open.
     */
    override fun onClick(view: View) {

        when (view.id) {
            R.id.alignIconsToGridContainer -> {
                analyticsHandler.tracker.logEvent("DesktopViewSubMenu", "Align icons to grid")
                // Flips the stored value using the same true default as init, so the first tap
                // with nothing stored turns alignment off.
                launcherSettings.putBoolean(R.string.DESKTOP_GRID_ALIGN_ICONS_TO_GRID, !launcherSettings.getBoolean(R.string.DESKTOP_GRID_ALIGN_ICONS_TO_GRID, true))
                // After the flip, every item whose type is 1 is dropped from the stored list.
                val desktopItemsList = desktopHandler.loadItems()
                val emptyIndexToRemove = ArrayList<Int>()

                // Collects matching indexes in ascending order, for example items of type
                // [0,1,0,1] give [1,3].
                var i = 0
                desktopItemsList.forEach {
                    if (it.type == 1) {
                        emptyIndexToRemove.add(i)
                    }

                    i++
                }

                // Remove from the highest index down so the remaining indexes stay valid
                Collections.reverse(emptyIndexToRemove)
                // Reversed to [3,1]: removing 3 then 1 leaves [0,0]. Removing 1 first would shrink
                // the list to three items, and removeAt(3) would then be past its end.
                emptyIndexToRemove.forEach {
                    desktopItemsList.removeAt(it)
                }

                // The filtered list replaces the stored one before any refresh runs.
                desktopHandler.saveItems(desktopItemsList)

                // The setting is written before the popup closes and the launcher refreshes, so
                // whatever those refresh calls read from settings already holds the new value.
                dismissAndRefresh()
                // The launcher's desktop and then its desktopState are refreshed after each
                // handled change.
                launcher.refreshDesktop()
                launcher.desktopState.refresh()
            }
            R.id.largeIconsContainer -> {
                analyticsHandler.tracker.logEvent("DesktopViewSubMenu", "Large")
                // Written even when Large is already selected, and the refresh still runs.
                launcherSettings.setDesktopGridIconSize("Large")
                dismissAndRefresh()
                launcher.refreshDesktop()
                launcher.desktopState.refresh()
            }
            R.id.mediumIconsContainer -> {
                analyticsHandler.tracker.logEvent("DesktopViewSubMenu", "Medium")
                launcherSettings.setDesktopGridIconSize("Medium")
                dismissAndRefresh()
                launcher.refreshDesktop()
                launcher.desktopState.refresh()
            }
            R.id.smallIconsContainer -> {
                analyticsHandler.tracker.logEvent("DesktopViewSubMenu", "Small")
                launcherSettings.setDesktopGridIconSize("Small")
                dismissAndRefresh()
                launcher.refreshDesktop()
                launcher.desktopState.refresh()
            }
            R.id.autoArrangeIconsContainer -> {
                analyticsHandler.tracker.logEvent("DesktopViewSubMenu", "Auto arrange icons")
                // Flips using the false default that init uses, so the first tap with nothing
                // stored turns auto-arrange on.
                launcherSettings.putBoolean(R.string.DESKTOP_GRID_AUTO_ARRANGE_ICONS, !launcherSettings.getBoolean(R.string.DESKTOP_GRID_AUTO_ARRANGE_ICONS, false))
                dismissAndRefresh()
                launcher.refreshDesktop()
                launcher.desktopState.refresh()
            }
            R.id.showDesktopIconsContainer -> {
                analyticsHandler.tracker.logEvent("DesktopViewSubMenu", "Show desktop icons")
                // Flips using the true default, so the first tap with nothing stored turns this
                // option off.
                launcherSettings.putBoolean(R.string.DESKTOP_GRID_SHOW_DESKTOP_ICONS, !launcherSettings.getBoolean(R.string.DESKTOP_GRID_SHOW_DESKTOP_ICONS, true))
                dismissAndRefresh()
                launcher.refreshDesktop()
                launcher.desktopState.refresh()
            }
        }

    }
}
