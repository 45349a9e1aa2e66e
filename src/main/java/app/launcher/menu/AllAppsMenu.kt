/*
 * Shows a popup context menu for one app and carries out the action the user taps. The constructor
 * injects the settings and data store, inflates and checks the card layout, picks light or dark
 * icons and registers the menu as click listener. showMenu must then be called to choose which pin
 * and desktop rows are visible and to place the popup. onClick routes each container ID to a
 * change in the pinned list, the taskbar list or the desktop store, or to a system activity, and
 * every matched branch dismisses the popup. Desktop changes also set a refresh flag in
 * LauncherState.
 */
package app.launcher.menu

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.accessibility.AppUtils
import app.binding.LauncherCardBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.base.AnchoredPopupWindow
import app.launcher.storage.DesktopItemStore
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings
import app.launcher.storage.LauncherState
import app.model.AppInfo
import app.model.AppShortcut
import app.model.LauncherItem
import app.model.PackageState
import app.util.IdGenerator
import com.prilazo.win11xlauncher.release.R
import com.safedk.android.utils.Logger
import javax.inject.Inject

/**
 * Each instance serves only the AppInfo passed in; every lookup and action below uses that item's
 * label and package name.
 */
class AllAppsMenu(
    activity: AppCompatActivity,
    private val item: AppInfo
) :
    AnchoredPopupWindow(activity), View.OnClickListener {

    /**
     * Filled by the injector call at the start of init; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var launcherSettings: LauncherSettings

    /**
     * Injected the same way; used for the pinned Start apps and for the taskbar list.
     */
    @Inject
    lateinit var gsonPreferenceData: LauncherDataStore
    /**
     * Created before the init block runs, because property initializers and init blocks execute in
     * declaration order.
     */
    private val shortcutStore: DesktopItemStore = DesktopItemStore(activity)
    /**
     * Carries the flag that asks for a desktop refresh after an add or remove here.
     */
    private val launcherState = LauncherState(activity)

    /**
     * Set once in init; all row and icon access afterwards goes through it.
     */
    private lateinit var menuAllAppsBinding: LauncherCardBinding

    /**
     * Injection comes first because the theme check below reads launcherSettings, which is
     * lateinit.
     */
    init {
        (AppModule.getInjector(activity) as FieldInjector).injectDependencies2(this)
        // Base popup setup runs before the content view and width are assigned.
        super.configurePopup()

        // Binds the menu layout views; any missing view aborts with its resource name.
        val rootView = LayoutInflater.from(activity).inflate(R.layout.menu_all_apps, null, false)
        // Builds the exception without throwing it; each lookup below throws it with the missing
        // ID's resource name, so a layout lacking shareIcon fails naming that ID.
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )
        val addToDesktopContainer = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.addToDesktopContainer)
            ?: throw missingView(R.id.addToDesktopContainer)
        val addToDesktopIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.addToDesktopIcon)
            ?: throw missingView(R.id.addToDesktopIcon)
        val appSettingsContainer = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.appSettingsContainer)
            ?: throw missingView(R.id.appSettingsContainer)
        val appSettingsIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.appSettingsIcon)
            ?: throw missingView(R.id.appSettingsIcon)
        // The layout root must itself be a CardView, otherwise this cast throws
        // ClassCastException.
        val cardView = rootView as CardView
        // This and the two title lookups below keep no result; they only make construction fail if
        // those text views are absent.
        ViewBindings.findChildViewById<TextView>(rootView, R.id.pinToStart)
            ?: throw missingView(R.id.pinToStart)
        val pinToStartContainer = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.pinToStartContainer)
            ?: throw missingView(R.id.pinToStartContainer)
        val pinToStartIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.pinToStartIcon)
            ?: throw missingView(R.id.pinToStartIcon)
        val pinToTaskbarContainer = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.pinToTaskbarContainer)
            ?: throw missingView(R.id.pinToTaskbarContainer)
        val pinToTaskbarIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.pinToTaskbarIcon)
            ?: throw missingView(R.id.pinToTaskbarIcon)
        val rateAndReviewContainer = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.rateAndReviewContainer)
            ?: throw missingView(R.id.rateAndReviewContainer)
        val rateAndReviewIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.rateAndReviewIcon)
            ?: throw missingView(R.id.rateAndReviewIcon)
        val removeFromDesktopContainer = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.removeFromDesktopContainer)
            ?: throw missingView(R.id.removeFromDesktopContainer)
        val removeFromDesktopIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.removeFromDesktopIcon)
            ?: throw missingView(R.id.removeFromDesktopIcon)
        val shareContainer = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.shareContainer)
            ?: throw missingView(R.id.shareContainer)
        val shareIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.shareIcon)
            ?: throw missingView(R.id.shareIcon)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.title1)
            ?: throw missingView(R.id.title1)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.title2)
            ?: throw missingView(R.id.title2)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.titleUnpinFromTaskbar)
            ?: throw missingView(R.id.titleUnpinFromTaskbar)
        val uninstallContainer = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.uninstallContainer)
            ?: throw missingView(R.id.uninstallContainer)
        val uninstallIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.uninstallIcon)
            ?: throw missingView(R.id.uninstallIcon)
        val unpinFromStartContainer = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.unpinFromStartContainer)
            ?: throw missingView(R.id.unpinFromStartContainer)
        val unpinFromStartIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.unpinFromStartIcon)
            ?: throw missingView(R.id.unpinFromStartIcon)
        val unpinFromTaskbarContainer = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.unpinFromTaskbarContainer)
            ?: throw missingView(R.id.unpinFromTaskbarContainer)
        val unpinFromTaskbarIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.unpinFromTaskbarIcon)
            ?: throw missingView(R.id.unpinFromTaskbarIcon)

        // The binding receives the card plus one container and one icon for each of the ten
        // actions; code below reaches them only through its slot properties.
        val bind = LauncherCardBinding(
            cardView, addToDesktopContainer, addToDesktopIcon, appSettingsContainer,
            appSettingsIcon, pinToStartContainer, pinToStartIcon, pinToTaskbarContainer, pinToTaskbarIcon,
            rateAndReviewContainer, rateAndReviewIcon, removeFromDesktopContainer, removeFromDesktopIcon, shareContainer,
            shareIcon, uninstallContainer, uninstallIcon, unpinFromStartContainer, unpinFromStartIcon,
            unpinFromTaskbarContainer, unpinFromTaskbarIcon
        )
        this.menuAllAppsBinding = bind

        // The popup shows the bound card as its whole content.
        contentView = menuAllAppsBinding.root

        // These two rows start hidden, and showMenu leaves them that way because it toggles only
        // the Start pair and the desktop pair.
        menuAllAppsBinding.slot4Layout.visibility = View.GONE
        menuAllAppsBinding.slot10Layout.visibility = View.GONE


        // Any theme value other than exactly "Light" gets the white icon set; only "Light" gets
        // the black one.
        if (launcherSettings.getDefaultTheme() != "Light") {
            AppUtils.loadImageRes(menuAllAppsBinding.slot9Icon, R.drawable.contextual_menu_unpin_from_start_white)
            AppUtils.loadImageRes(menuAllAppsBinding.slot3Icon, R.drawable.contextual_menu_pin_to_start_white)
            AppUtils.loadImageRes(menuAllAppsBinding.slot10Icon, R.drawable.contextual_menu_unpin_from_taskbar_white)
            AppUtils.loadImageRes(menuAllAppsBinding.slot4Icon, R.drawable.contextual_menu_pin_to_taskbar_white)
            AppUtils.loadImageRes(menuAllAppsBinding.slot1Icon, R.drawable.contextual_menu_add_to_desktop_white)
            AppUtils.loadImageRes(menuAllAppsBinding.slot6Icon, R.drawable.contextual_menu_remove_from_desktop_white)
            AppUtils.loadImageRes(menuAllAppsBinding.slot2Icon, R.drawable.contextual_menu_app_settings_white)
            AppUtils.loadImageRes(menuAllAppsBinding.slot5Icon, R.drawable.contextual_menu_rate_and_review_white)
            AppUtils.loadImageRes(menuAllAppsBinding.slot7Icon, R.drawable.contextual_menu_share_white)
            AppUtils.loadImageRes(menuAllAppsBinding.slot8Icon, R.drawable.contextual_menu_uninstall_white)
        } else {
            AppUtils.loadImageRes(menuAllAppsBinding.slot9Icon, R.drawable.contextual_menu_unpin_from_start_black)
            AppUtils.loadImageRes(menuAllAppsBinding.slot3Icon, R.drawable.contextual_menu_pin_to_start_black)
            AppUtils.loadImageRes(menuAllAppsBinding.slot10Icon, R.drawable.contextual_menu_unpin_from_taskbar_black)
            AppUtils.loadImageRes(menuAllAppsBinding.slot4Icon, R.drawable.contextual_menu_pin_to_taskbar_black)
            AppUtils.loadImageRes(menuAllAppsBinding.slot1Icon, R.drawable.contextual_menu_add_to_desktop_black)
            AppUtils.loadImageRes(menuAllAppsBinding.slot6Icon, R.drawable.contextual_menu_remove_from_desktop_black)
            AppUtils.loadImageRes(menuAllAppsBinding.slot2Icon, R.drawable.contextual_menu_app_settings_black)
            AppUtils.loadImageRes(menuAllAppsBinding.slot5Icon, R.drawable.contextual_menu_rate_and_review_black)
            AppUtils.loadImageRes(menuAllAppsBinding.slot7Icon, R.drawable.contextual_menu_share_black)
            AppUtils.loadImageRes(menuAllAppsBinding.slot8Icon, R.drawable.contextual_menu_uninstall_black)
        }

        // Assigns this menu as click listener of the action containers.
        menuAllAppsBinding.slot3Layout.setOnClickListener(this)
        menuAllAppsBinding.slot1Layout.setOnClickListener(this)
        menuAllAppsBinding.slot6Layout.setOnClickListener(this)
        menuAllAppsBinding.slot8Layout.setOnClickListener(this)
        menuAllAppsBinding.slot9Layout.setOnClickListener(this)
        menuAllAppsBinding.slot4Layout.setOnClickListener(this)
        menuAllAppsBinding.slot2Layout.setOnClickListener(this)
        menuAllAppsBinding.slot5Layout.setOnClickListener(this)
        menuAllAppsBinding.slot7Layout.setOnClickListener(this)
        // Fixes the popup width at 170 dp, converted to pixels for the device density.
        this.width = AppUtils.dpToPx(170)
    }

    // Displays the context menu for the selected application in the given anchor view and offset point.
    fun showMenu(anchorView: View, point: Point) {
        // A package with no pinned entry gets the pin row and a pinned one gets the unpin row, so
        // exactly one row of the pair is visible. A null packageName throws here through !!.
        if (gsonPreferenceData.findPinnedApp(item.packageName!!) == null) {
            menuAllAppsBinding.slot3Layout.visibility = View.VISIBLE
            menuAllAppsBinding.slot9Layout.visibility = View.GONE
        } else {
            menuAllAppsBinding.slot3Layout.visibility = View.GONE
            menuAllAppsBinding.slot9Layout.visibility = View.VISIBLE
        }
        // The desktop is looked up by package name here and on removal below.
        if (shortcutStore.findItemByPackage(item.packageName!!) == null) {
            menuAllAppsBinding.slot1Layout.visibility = View.VISIBLE
            menuAllAppsBinding.slot6Layout.visibility = View.GONE
        } else {
            menuAllAppsBinding.slot1Layout.visibility = View.GONE
            menuAllAppsBinding.slot6Layout.visibility = View.VISIBLE
        }
        // With NO_GRAVITY the point gives the x and y offsets from the top-left of the window that
        // anchorView belongs to; the anchor only identifies that window.
        this.showAtLocation(anchorView, Gravity.NO_GRAVITY, point.x, point.y)
    }

    // Handles click events by delegating them to the appropriate action for the selected menu item.
    override fun onClick(view: View) {

        // Matches on the container IDs from the layout. Any other ID falls to the empty else
        // branch and leaves the popup open.
        when (view.id) {
            R.id.addToDesktopContainer -> {
                // Adds a desktop item with a fresh ID and the app's label and package; a null
                // label or package throws through !! before anything is stored.
                shortcutStore.addItem(
                    LauncherItem(
                        IdGenerator.nextId(),
                        3,
                        item.label!!,
                        item.packageName!!,
                        0L
                    )
                )
                // The flag is raised only after the store has changed.
                launcherState.setShouldRefreshDesktop(true)
                dismiss()
            }

            R.id.appSettingsContainer -> {
                // Dismisses before launching, so the popup is gone when the settings screen opens.
                dismiss()
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                // Builds a URI of the form package:<packageName>, which the app-details settings
                // action uses to pick the app.
                intent.data = Uri.fromParts("package", item.packageName, null)
                startActivityLogged(activity, intent)
            }

            R.id.pinToStartContainer -> {
                gsonPreferenceData.addPinnedApp(AppShortcut(item))
                // The toast is shown only after the store call returns.
                AppUtils.showToast(activity, "Pinned success")
                dismiss()
            }

            R.id.pinToTaskbarContainer -> {
                gsonPreferenceData.addTaskbarItem(
                    launcherSettings,
                    item.label!!,
                    item.packageName!!
                )
                // Increments the stored count after adding the item; an unset count reads as 5, so
                // the first pin stores 6.
                launcherSettings.putIntByResId(
                    R.string.TASKBAR_ITEMS_COUNT,
                    launcherSettings.getIntByResId(R.string.TASKBAR_ITEMS_COUNT, 5) + 1
                )
                dismiss()
            }

            R.id.rateAndReviewContainer -> {
                dismiss()
                // This is app.ui.AppUtils, a different class from the imported
                // app.accessibility.AppUtils used elsewhere in this file.
                app.ui.AppUtils.openStore(activity, item.packageName!!)
            }

            R.id.removeFromDesktopContainer -> {
                // Removes the item that showMenu found by package name.
                shortcutStore.findItemByPackage(item.packageName!!)?.id?.let { shortcutStore.removeItemById(it) }
                // The refresh flag is raised even when no desktop item matched.
                launcherState.setShouldRefreshDesktop(true)
                dismiss()
            }

            R.id.shareContainer -> {
                dismiss()
                // label is passed as is and may be null; only the package name is forced non-null.
                app.ui.AppUtils.shareApp(activity, item.label, item.packageName!!)
            }

            R.id.uninstallContainer -> {
                // ACTION_DELETE with a package: URI asks the system to uninstall that app. The
                // popup is dismissed once the request is sent, whether or not the user confirms.
                startActivityLogged(activity, Intent(Intent.ACTION_DELETE).apply {
                    data = Uri.parse("package:${item.packageName}")
                })
                dismiss()
            }

            R.id.unpinFromStartContainer -> {
                // The Start rows swap back the next time showMenu runs, because their visibility
                // is decided there from the pinned lookup.
                gsonPreferenceData.removePinnedApp(item.packageName!!)
                dismiss()
            }

            R.id.unpinFromTaskbarContainer -> {
                val dataStore = gsonPreferenceData
                val packageName = item.packageName
                val taskbarItems: ArrayList<PackageState> = dataStore.getTaskbarItems()
                // Removes the last taskbar entry of this package, if any
                var index = -1
                // index is overwritten on every match. With matching entries at positions 1 and 4,
                // index ends as 4 and only that entry is removed.
                taskbarItems.forEachIndexed { position, taskbarItem ->
                    if (taskbarItem.packageName == packageName) {
                        index = position
                    }
                }
                if (index != -1) {
                    taskbarItems.removeAt(index)
                }
                // The list is saved even when no entry matched.
                dataStore.saveTaskbarItems(taskbarItems)
                // Mirrors the increment in the pin branch; an unset count reads as 5 and is stored
                // as 4.
                launcherSettings.putIntByResId(
                    R.string.TASKBAR_ITEMS_COUNT,
                    launcherSettings.getIntByResId(R.string.TASKBAR_ITEMS_COUNT, 5) - 1
                )
                dismiss()
            }

            else -> {

            }
        }
    }

    companion object {
        /**
         * Marked static so Java callers can reach it as AllAppsMenu.startActivityLogged.
         */
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            // Logs a fixed message before the null check, so a null intent is still logged and
            // then ignored.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            // startActivity throws ActivityNotFoundException when no activity handles the intent,
            // and nothing here catches it.
            context.startActivity(intent)
        }
    }
}
