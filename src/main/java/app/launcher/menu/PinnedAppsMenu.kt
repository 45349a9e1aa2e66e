/*
 * Builds and handles a popup menu for one app pinned in the start menu grid. Construction injects
 * storage and settings, inflates the menu, shows either the add-to-desktop or the
 * remove-from-desktop row depending on whether the desktop store already holds an item for the
 * package, and picks white or black icons from the theme setting. Each row click goes through
 * onClick, which edits the desktop store, the taskbar settings or the adapter's list and dismisses
 * the popup. Desktop changes are not redrawn here; they only set a refresh flag in LauncherState.
 */
package app.launcher.menu

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View

import app.accessibility.AppUtils
import app.binding.MenuPinnedAppsBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.base.AnchoredPopupWindow
import app.launcher.storage.DesktopItemStore
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings
import app.launcher.storage.LauncherState
import app.model.LauncherItem
import app.model.PinnedItem
import app.startmenu.ui.StartMenuAdapter
import app.ui.LauncherActions
import app.util.IdGenerator

import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity
import com.safedk.android.utils.Logger

/**
 * Context menu shown for an app pinned to the start menu.
 */
class PinnedAppsMenu(
    private val pinnedAdapter: StartMenuAdapter,
    private val startMenuActivity: StartMenuActivity,
    private val pinnedItem: PinnedItem
) : AnchoredPopupWindow(startMenuActivity), View.OnClickListener {

    // injected through the dependency component
    lateinit var gsonPreferenceData: LauncherDataStore
    /**
     * These fields are lateinit, so reading any of them before injectDependencies has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var desktopHandler: DesktopItemStore
    lateinit var launcherSettings: LauncherSettings

    private val adminLauncher: LauncherActions = LauncherActions(startMenuActivity)
    private val refresher: LauncherState = LauncherState(startMenuActivity)

    private lateinit var menuPinnedAppsBinding: MenuPinnedAppsBinding

    init {
        // inject first: the settings and handlers below are read right away
        (AppModule.getInjector(startMenuActivity) as FieldInjector).injectDependencies(this)

        configurePopup()
        // Inflated with a null parent, so the root stays unattached until setContentView hands it
        // to the popup.
        val view = LayoutInflater.from(startMenuActivity).inflate(R.layout.menu_pinned_apps, null, false)
        menuPinnedAppsBinding = MenuPinnedAppsBinding.bind(view)
        setContentView(menuPinnedAppsBinding.root)

        // offer "add" or "remove" depending on whether the app is already on the desktop
        val itemInDesktop = desktopHandler.findItemByPackage(pinnedItem.packageName!!)
        // Exactly one of the two desktop rows is visible, e.g. a found item shows only the remove
        // row. The non-null assertion above makes construction throw if the pinned item has no
        // package name.
        if (itemInDesktop == null) {
            menuPinnedAppsBinding.addToDesktopContainer.visibility = View.VISIBLE
            menuPinnedAppsBinding.removeFromDesktopContainer.visibility = View.GONE
        } else {
            menuPinnedAppsBinding.addToDesktopContainer.visibility = View.GONE
            menuPinnedAppsBinding.removeFromDesktopContainer.visibility = View.VISIBLE
        }

        // The comparison is exact and case-sensitive, so any value other than "Light", including
        // an unset or unexpected one, gets the white icons.
        val themeStr = launcherSettings.getDefaultTheme()
        if (themeStr != "Light") {
            AppUtils.loadImageRes(menuPinnedAppsBinding.unpinFromStartIcon, R.drawable.contextual_menu_unpin_from_start_white)
            AppUtils.loadImageRes(menuPinnedAppsBinding.runAsAdminIcon, R.drawable.contextual_menu_run_white)
            AppUtils.loadImageRes(menuPinnedAppsBinding.appSettingsIcon, R.drawable.contextual_menu_app_settings_white)
            AppUtils.loadImageRes(menuPinnedAppsBinding.pinToTaskbarIcon, R.drawable.contextual_menu_pin_to_taskbar_white)
            AppUtils.loadImageRes(menuPinnedAppsBinding.addToDesktopIcon, R.drawable.contextual_menu_add_to_desktop_white)
            AppUtils.loadImageRes(menuPinnedAppsBinding.removeFromDesktopIcon, R.drawable.contextual_menu_remove_from_desktop_white)
        } else {
            AppUtils.loadImageRes(menuPinnedAppsBinding.unpinFromStartIcon, R.drawable.contextual_menu_unpin_from_start_black)
            AppUtils.loadImageRes(menuPinnedAppsBinding.runAsAdminIcon, R.drawable.contextual_menu_run_black)
            AppUtils.loadImageRes(menuPinnedAppsBinding.appSettingsIcon, R.drawable.contextual_menu_app_settings_black)
            AppUtils.loadImageRes(menuPinnedAppsBinding.pinToTaskbarIcon, R.drawable.contextual_menu_pin_to_taskbar_black)
            AppUtils.loadImageRes(menuPinnedAppsBinding.addToDesktopIcon, R.drawable.contextual_menu_add_to_desktop_black)
            AppUtils.loadImageRes(menuPinnedAppsBinding.removeFromDesktopIcon, R.drawable.contextual_menu_remove_from_desktop_black)
        }

        menuPinnedAppsBinding.unpinFromStartContainer.setOnClickListener(this)
        menuPinnedAppsBinding.runAsAdminContainer.setOnClickListener(this)
        menuPinnedAppsBinding.aboutAppContainer.setOnClickListener(this)
        menuPinnedAppsBinding.pinToTaskbarContainer.setOnClickListener(this)
        menuPinnedAppsBinding.addToDesktopContainer.setOnClickListener(this)
        menuPinnedAppsBinding.removeFromDesktopContainer.setOnClickListener(this)

        // Given in dp and converted to pixels, so the menu keeps the same physical width across
        // screen densities.
        width = AppUtils.dpToPx(200)
    }

    /**
     * Most branches dismiss first, while pin-to-taskbar and unpin dismiss after their storage and
     * list updates; ids not listed fall through and do nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.aboutAppContainer -> {
                dismiss()
                // Opens the system app details screen for the pinned package.
                startActivitySafely(startMenuActivity, Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", pinnedItem.packageName, null)
                })
            }

            R.id.addToDesktopContainer -> {
                dismiss()
                // The desktop entry gets a fresh id plus the pinned item's label and package, both
                // of which must be non-null here.
                val id = IdGenerator.nextId()
                val item = LauncherItem(id, 3, pinnedItem.label!!, pinnedItem.packageName!!, 0L)
                desktopHandler.addItem(item)
                refresher.setShouldRefreshDesktop(true)
            }

            R.id.pinToTaskbarContainer -> {
                gsonPreferenceData.addTaskbarItem(launcherSettings, pinnedItem.label!!, pinnedItem.packageName!!)
                // The stored count defaults to 5 when unset and is then incremented, e.g. an unset
                // count becomes 6 after the first pin.
                val currentCount = launcherSettings.getIntByResId(R.string.TASKBAR_ITEMS_COUNT, 5)
                launcherSettings.putIntByResId(R.string.TASKBAR_ITEMS_COUNT, currentCount + 1)
                dismiss()
            }

            R.id.runAsAdminContainer -> {
                dismiss()
                // Finishes the start menu activity, then opens the app by package through
                // LauncherActions with the helper built from this activity.
                startMenuActivity.finish()
                LauncherActions.openApp(adminLauncher, pinnedItem.packageName!!)
            }

            R.id.removeFromDesktopContainer -> {
                dismiss()
                // Removes the desktop item found by package name, the one that made this row show.
                desktopHandler.findItemByPackage(pinnedItem.packageName!!)?.id?.let { desktopHandler.removeItemById(it) }
                refresher.setShouldRefreshDesktop(true)
            }

            R.id.unpinFromStartContainer -> {
                // The stored pin is removed first, then the adapter's list is edited so the grid
                // matches without a reload.
                gsonPreferenceData.removePinnedApp(pinnedItem.packageName!!)
                // find index of the last item whose packageName matches
                var indexToRemove = -1
                // The scan never stops early, so with entries for the package at, e.g., 2 and 5,
                // index 5 is removed and index 2 stays. The cast throws ClassCastException if the
                // list holds any type other than PinnedItem.
                for ((index, item) in pinnedAdapter.items.withIndex()) {
                    if ((item as PinnedItem).packageName == pinnedItem.packageName) {
                        indexToRemove = index
                    }
                }

                // Staying at -1 means no match, and nothing changes in the list; otherwise
                // notifyItemRemoved uses the same index so the shown grid stays in step with
                // items.
                if (indexToRemove != -1) {
                    pinnedAdapter.items.removeAt(indexToRemove)
                    pinnedAdapter.notifyItemRemoved(indexToRemove)
                }
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Logs a fixed debug message on every call, returns on a null intent, and otherwise starts
         * the activity from the given context; any exception from startActivity reaches the
         * caller.
         */
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            context.startActivity(intent)
        }
    }
}
