/*
 * Shows the launcher's desktop context menu as a popup at a touch point and routes each row tap to
 * its action. Construction injects the analytics tracker and settings first; setupContent then
 * inflates the layout, binds its views and picks light or dark icons from the theme setting, so
 * injection has to come before it because setupContent reads launcherSettings. showAtTouch records
 * the anchor view and places the popup at the raw touch coordinates. onClick measures the menu
 * card and the tapped row on screen, then either opens a sub-menu placed from those points, or
 * dismisses the menu and runs an action such as a reload, a settings screen, a wallpaper change or
 * a restart.
 */
package app.desktopmenu

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.accessibility.AppListLoader
import app.accessibility.AppUtils
import app.accessibility.LauncherHolder
import app.binding.DividedCardBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.base.AnchoredPopupWindow
import app.launcher.storage.LauncherSettings
import app.ui.DialogWindowHelper
import analytics.AnalyticsTracker
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.MyApplication
import com.prilazo.windix11launcherr22.launcher.Launcher
import com.prilazo.windix11launcherr22.settings.WindowsSettings
import com.safedk.android.utils.Logger
import java.util.ArrayList
import javax.inject.Inject

/**
 * Popup for the desktop that is also the click listener for each of its own rows, telling them
 * apart by view id.
 */
class DesktopMenu(@JvmField val launcher: Launcher) :AnchoredPopupWindow(launcher),View.OnClickListener {
    /**
     * Set by the injector in the first init block; each branch of onClick logs a "DesktopMenu"
     * event through it before acting.
     */
    @Inject
    lateinit var analyticsHandler: AnalyticsTracker

    /**
     * Read twice: for the theme in setupContent, and for the wallpaper folder in the
     * next-background branch of onClick.
     */
    @Inject
    lateinit var launcherSettings: LauncherSettings

    /**
     * This block is declared before the one that builds the content, and Kotlin runs init blocks
     * in declaration order, so both injected fields are set before setupContent reads
     * launcherSettings.
     */
    init {
        (AppModule.getInjector(launcher) as FieldInjector).injectDependencies(this)
    }

    lateinit var desktopMenuBinding: DividedCardBinding
    /**
     * Set only by showAtTouch; the sub-menu branches of onClick read it, and reading a lateinit
     * before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var anchorView: View
    /**
     * These three arrays and the three points below are rebuilt on every onClick. They hold, in
     * screen pixels, the menu card's top-left corner, its bottom-right corner and the tapped row's
     * top-left corner, and are handed to the sub-menus.
     */
    lateinit var resultStartCoordinate :IntArray
    lateinit var resultEndCoordinate :IntArray
    lateinit var clickedCoordinates :IntArray
    lateinit var  startingPoint :Point
    lateinit var  endingPoint:Point
    lateinit var  clickedPoint:Point


    /**
     * Runs after injection, so the popup is configured and its content built with settings already
     * available.
     */
    init {
        configurePopup()
        setupContent()
    }

    /**
     * Builds the popup content and wires every row to this listener; a required child missing from
     * the layout makes construction throw.
     */
    private fun setupContent() {

        // The layout is inflated with no parent, and its root has to be a CardView, otherwise the
        // cast on the next line throws ClassCastException.
        val root = LayoutInflater.from(launcher).inflate(R.layout.menu_desktop, null, false)
        val rootCard = root as CardView
        // Looks up a child view that the layout must contain
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // Each lookup throws NullPointerException with the resource name on the first id that is
        // missing. Results that are discarded, such as icon4 or the title views, are looked up
        // only so that their absence fails fast.
        val displaySettingsContainer = findRequiredView<ConstraintLayout>(R.id.displaySettingsContainer)
        val displaySettingsIcon = findRequiredView<ImageView>(R.id.displaySettingsIcon)
        val divider1 = findRequiredView<View>(R.id.divider1)
        val divider2 = findRequiredView<View>(R.id.divider2)
        val divider3 = findRequiredView<View>(R.id.divider3)
        findRequiredView<ImageView>(R.id.icon4)
        val moreOptionsContainer = findRequiredView<ConstraintLayout>(R.id.moreOptionsContainer)
        val moreOptionsIcon = findRequiredView<ImageView>(R.id.moreOptionsIcon)
        val newContainer = findRequiredView<ConstraintLayout>(R.id.newContainer)
        val newIcon = findRequiredView<ImageView>(R.id.newIcon)
        findRequiredView<ImageView>(R.id.newMoreBtn)
        val nextDesktopBGContainer = findRequiredView<ConstraintLayout>(R.id.nextDesktopBGContainer)
        val personalizeContainer = findRequiredView<ConstraintLayout>(R.id.personalizeContainer)
        val personalizeIcon = findRequiredView<ImageView>(R.id.personalizeIcon)
        val refreshContainer = findRequiredView<ConstraintLayout>(R.id.refreshContainer)
        val refreshIcon = findRequiredView<ImageView>(R.id.refreshIcon)
        val restartLauncherContainer = findRequiredView<ConstraintLayout>(R.id.restartLauncherContainer)
        val restartLauncherIcon = findRequiredView<ImageView>(R.id.restartLauncherIcon)
        val sortByContainer = findRequiredView<ConstraintLayout>(R.id.sortByContainer)
        val sortIcon = findRequiredView<ImageView>(R.id.sortIcon)
        findRequiredView<ImageView>(R.id.sortMoreBtn)
        findRequiredView<TextView>(R.id.title1)
        findRequiredView<TextView>(R.id.title2)
        findRequiredView<TextView>(R.id.title5)
        val viewContainer = findRequiredView<ConstraintLayout>(R.id.viewContainer)
        val viewIcon = findRequiredView<ImageView>(R.id.viewIcon)
        findRequiredView<ImageView>(R.id.viewMoreBtn)
        // The binding names its fields by slot rather than by action; the drawables loaded below
        // show which action each slot holds, for example slot5Icon gets the refresh icon and
        // topIcon the display-settings icon.
        desktopMenuBinding = DividedCardBinding(
            rootCard,
            displaySettingsContainer,
            displaySettingsIcon,
            divider1,
            divider2,
            divider3,
            moreOptionsContainer,
            moreOptionsIcon,
            newContainer,
            newIcon,
            nextDesktopBGContainer,
            personalizeContainer,
            personalizeIcon,
            refreshContainer,
            refreshIcon,
            restartLauncherContainer,
            restartLauncherIcon,
            sortByContainer,
            sortIcon,
            viewContainer,
            viewIcon
        )
        setContentView(rootCard)
        // Nine rows share this listener; onClick switches on the clicked view's id, so a row whose
        // id matches none of the when branches does nothing.
        desktopMenuBinding.slot8Layout.setOnClickListener(this)
        desktopMenuBinding.slot7Layout.setOnClickListener(this)
        desktopMenuBinding.slot5Layout.setOnClickListener(this)
        desktopMenuBinding.slot6Layout.setOnClickListener(this)
        desktopMenuBinding.slot3Layout.setOnClickListener(this)
        desktopMenuBinding.slot2Layout.setOnClickListener(this)
        desktopMenuBinding.topLayout.setOnClickListener(this)
        desktopMenuBinding.slot4Layout.setOnClickListener(this)
        desktopMenuBinding.slot1Layout.setOnClickListener(this)
        // The comparison is exact and case-sensitive: only the value "Light" gets the black icons,
        // and any other value, including "light", gets the white ones.
        if(launcherSettings.getDefaultTheme() != "Light") {
            AppUtils.loadImageRes(desktopMenuBinding.slot8Icon, R.drawable.desktop_menu_view_white)
            AppUtils.loadImageRes(desktopMenuBinding.slot7Icon, R.drawable.desktop_menu_sort_by_white)
            AppUtils.loadImageRes(desktopMenuBinding.slot5Icon, R.drawable.desktop_menu_refresh_white)
            AppUtils.loadImageRes(desktopMenuBinding.slot6Icon, R.drawable.desktop_menu_restart_icon_white)
            AppUtils.loadImageRes(desktopMenuBinding.slot2Icon, R.drawable.desktop_menu_new_white)
            AppUtils.loadImageRes(desktopMenuBinding.topIcon, R.drawable.desktop_menu_display_setting_white)
            AppUtils.loadImageRes(desktopMenuBinding.slot4Icon, R.drawable.desktop_menu_personalize_white)
            AppUtils.loadImageRes(desktopMenuBinding.slot1Icon, R.drawable.desktop_menu_show_more_options_white)
        }else {
            AppUtils.loadImageRes(desktopMenuBinding.slot8Icon, R.drawable.desktop_menu_view_black)
            AppUtils.loadImageRes(desktopMenuBinding.slot7Icon, R.drawable.desktop_menu_sort_by_black)
            AppUtils.loadImageRes(desktopMenuBinding.slot5Icon, R.drawable.desktop_menu_refresh_black)
            AppUtils.loadImageRes(desktopMenuBinding.slot6Icon, R.drawable.desktop_menu_restart_icon_black)
            AppUtils.loadImageRes(desktopMenuBinding.slot2Icon, R.drawable.desktop_menu_new_black)
            AppUtils.loadImageRes(desktopMenuBinding.topIcon, R.drawable.desktop_menu_display_setting_black)
            AppUtils.loadImageRes(desktopMenuBinding.slot4Icon, R.drawable.desktop_menu_personalize_black)
            AppUtils.loadImageRes(desktopMenuBinding.slot1Icon, R.drawable.desktop_menu_show_more_options_black)
        }
    }

    /**
     * Stores the anchor for later sub-menus and shows the popup over the launcher's decor view at
     * the touch's raw screen coordinates. Nothing is shown while the activity is finishing,
     * because a popup cannot be attached to a window that is going away.
     */
    fun showAtTouch(anchor: View, event: MotionEvent) {

        this.anchorView = anchor
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val touchX = event.x
        val touchY = event.y

        // Get absolute coordinates
        val absoluteX = event.rawX.toInt()
        val absoluteY = event.rawY.toInt()

        // The popup is shown unfocusable, immersive mode is applied to its content, and only then
        // is focus turned on. update() is needed because PopupWindow flag changes made after
        // showing do not reach the live window until it is called.
        isOutsideTouchable = true
        isFocusable = false
        if (!launcher.isFinishing) {
            showAtLocation(
                launcher.window.decorView,
                DEFAULT_FLAGS,
                absoluteX,
                absoluteY
            )
            launcher.fullScreenImmersive(contentView)
            isFocusable = true
            update()
        }
    }

    /**
     * Captures geometry before branching, so every sub-menu gets coordinates from the current
     * layout. For example, a card at (100, 200) that is 300 wide and 400 high gives startingPoint
     * (100, 200) and endingPoint (400, 600).
     */
    override fun onClick(view: View) {
        this.resultStartCoordinate = IntArray(2)
        this.resultEndCoordinate = IntArray(2)
        this.clickedCoordinates = IntArray(2)
        desktopMenuBinding.rootCard.getLocationOnScreen(this.resultStartCoordinate)
        this.startingPoint = Point(this.resultStartCoordinate[0], this.resultStartCoordinate[1])
        this.resultEndCoordinate[0] = this.resultStartCoordinate[0] + this.desktopMenuBinding.rootCard.getWidth()
        this.resultEndCoordinate[1] = this.resultStartCoordinate[1] + this.desktopMenuBinding.rootCard.getHeight()
        this.endingPoint = Point(this.resultEndCoordinate[0], this.resultEndCoordinate[1])
        view.getLocationOnScreen(this.clickedCoordinates)
        this.clickedPoint = Point(this.clickedCoordinates[0], this.clickedCoordinates[1])


        // The View, Sort and New branches keep this menu open and show a second popup beside it.
        // All other branches dismiss this menu and close the other popups through the popup
        // manager.
        when (view.id) {
            R.id.viewContainer->{
                analyticsHandler.eventLogger.logEvent("DesktopMenu", "View")

                // The sub-menu receives this menu and a new dismiss listener; its
                // computeAnchorPosition is then called with values read back from the sub-menu
                // itself, so the placement math lives in the sub-menu class.
                val desktopViewSubMenu = DesktopViewSubMenu(
                    launcher,
                    this.anchorView,
                    this,
                    startingPoint,
                    endingPoint,
                    clickedPoint,
                    DesktopMenuDismissListener()
                )
                val computeAnchorPosition: Point =
                    desktopViewSubMenu.computeAnchorPosition(
                        desktopViewSubMenu.viewBinding,
                        desktopViewSubMenu.anchorView,
                        desktopViewSubMenu.anchorPoint,
                        desktopViewSubMenu.touchPoint,
                        desktopViewSubMenu.popupPoint
                    )
                // The computed point is used as raw x and y against the original anchor, with no
                // gravity adjustment.
                desktopViewSubMenu.showAtLocation(
                    desktopViewSubMenu.anchorView,
                    Gravity.NO_GRAVITY,
                    computeAnchorPosition.x,
                    computeAnchorPosition.y
                )
            }
            R.id.sortByContainer->{
                analyticsHandler.eventLogger.logEvent("DesktopMenu", "Sort")

                // Same pattern as the View branch, but the position comes from the sort menu's own
                // binding and anchor fields.
                val desktopViewSubMenu= DesktopSortMenu(
                    this.launcher,
                    this.anchorView,
                    this,
                    this.startingPoint,
                    this.endingPoint,
                    this.clickedPoint,
                    DesktopMenuDismissListener()
                )
                val computeAnchorPosition: Point =
                    desktopViewSubMenu.computeAnchorPosition(
                        desktopViewSubMenu.sortByBinding,
                        desktopViewSubMenu.anchor,
                        desktopViewSubMenu.anchorLocation,
                        desktopViewSubMenu.anchorSize,
                        desktopViewSubMenu.offset
                    )
                desktopViewSubMenu.showAtLocation(
                    desktopViewSubMenu.anchor,
                    Gravity.NO_GRAVITY,
                    computeAnchorPosition.x,
                    computeAnchorPosition.y
                )
            }
            R.id.refreshContainer->{
                analyticsHandler.eventLogger.logEvent("DesktopMenu", "Refresh")
                // The menu is dismissed before the reload, so it is not left showing over a
                // desktop that is being rebuilt.
                this.dismiss()

                // The non-null assertion throws NullPointerException if the launcher has no helper
                // at this point.
                val launcherHolder:LauncherHolder = this.launcher.launcherHelper!!
                // The shared loader is created lazily and stored back on the class, so later
                // callers reuse the same instance.
                var appListLoader = AppListLoader.instance
                if (appListLoader == null) {
                    appListLoader = AppListLoader()
                    AppListLoader.instance = appListLoader
                }
                // Apps are reloaded before desktop items, and both run before the grid and taskbar
                // are redrawn from them; the start menu is built afresh each time it opens.
                appListLoader.loadApps()
                launcherHolder.launcher.loadDesktopItems()
                launcherHolder.launcher.getDesktopAdapter().notifyDataSetChanged()
                // The taskbar is initialised again against the launcher after the desktop adapter
                // has been refreshed.
                launcherHolder.launcher.baseBinding.taskbarView.initialize(launcherHolder.launcher)
                val myApplication: MyApplication = MyApplication.instance!!
                // The application's receivers are registered again as part of the refresh; the
                // non-null assertion throws if no application instance is set.
                myApplication.receiverManager.registerReceivers()
                launcher.getPopupManager().dismissAll()

            }
            R.id.displaySettingsContainer->{
                analyticsHandler.eventLogger.logEvent("DesktopMenu", "Display settings")
                this.dismiss()
                launcher.getPopupManager().dismissAll();
                try {

                    // Any exception from starting the system display settings, such as
                    // ActivityNotFoundException when no app handles the action, is turned into a
                    // toast instead of a crash.
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(launcher,Intent("android.settings.DISPLAY_SETTINGS"));
                } catch (e: Exception) {
                    AppUtils.showToastRes(R.string.action_not_found__,launcher);
                }
            }
            R.id.personalizeContainer->{
                analyticsHandler.eventLogger.logEvent("DesktopMenu", "Personalize")
                this.dismiss()
                launcher.getPopupManager().dismissAll();


                // Opens the app's own settings screen with categoryId 3 and an empty sub-category
                // title. The More options branch uses the same category and differs only in
                // passing "Desktop" as the title.
                val _intent_09_08_2023 = Intent(launcher, WindowsSettings::class.java)
                _intent_09_08_2023.putExtra("categoryId",3)
                _intent_09_08_2023.putExtra("subCategoryTitle","")
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(launcher,_intent_09_08_2023)
            }
            R.id.nextDesktopBGContainer->{
                analyticsHandler.eventLogger.logEvent("DesktopMenu", "Next desktop background")
                this.dismiss()


                val wallpaperPath: String =launcherSettings.getWallpapersFolder()

                // Check whether storage access is granted
                val isWallpaperDirSet: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    Environment.isExternalStorageManager() else
                    (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(launcher, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                // On R and newer this is all-files access, on M to Q it is the write permission,
                // and below M it is always true. For example, on API 28 with
                // WRITE_EXTERNAL_STORAGE denied it is false and the permission request path below
                // runs.
                if(isWallpaperDirSet) {
                    // The folder setting is read again here. The value "default" is treated as no
                    // folder chosen, so a dialog asks for one and its Ok button is handled by
                    // DesktopMenuItemClickListener; any other value picks a random wallpaper at
                    // once.
                    if(!launcherSettings.getWallpapersFolder().equals("default")){
                        app.ui.AppUtils.setRandomWallpaper(launcher,launcherSettings)
                    }
                    else{

                        val alertDialogBuilder = AlertDialog.Builder(launcher)
                        alertDialogBuilder.setTitle("Confirm select wallpaper directory")
                        alertDialogBuilder.setMessage("Please select wallpaper folder from where wallpapers can be auto selected")
                        alertDialogBuilder.setPositiveButton("Ok", DesktopMenuItemClickListener(this))
                        DialogWindowHelper.applyWindowStyle(
                            alertDialogBuilder.create(),
                            launcher,
                            true
                        )
                    }
                }
                else{
                    // Both request paths use the same request code, so the launcher's result
                    // handling sees one code for the storage request whichever path runs.
                    val context = launcher
                    val openPopups: ArrayList<PopupWindow> = Launcher.popupWindows
                    val REQUEST_CODE_PERMISSIONS: Int = 1221

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // The all-files screen for this package is tried first. If starting it
                        // throws, the general all-files list with no package is opened instead,
                        // and a custom toast follows either launch.
                        try {
                            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                            intent.data = Uri.fromParts("package", context.packageName, null)
                            safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824 (context,intent, REQUEST_CODE_PERMISSIONS)
                            AppUtils.showCustomToast(context)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            val intent = Intent()
                            intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                            safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(context,intent, REQUEST_CODE_PERMISSIONS)
                            AppUtils.showCustomToast(context)
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val PERMISSION_READ_STORAGE: Array<String> = arrayOf("")
                        PERMISSION_READ_STORAGE[0] = "android.permission.WRITE_EXTERNAL_STORAGE"
                        ActivityCompat.requestPermissions(
                            context,
                            PERMISSION_READ_STORAGE,
                            REQUEST_CODE_PERMISSIONS
                        )

                    }
                }


                // Runs at the end of every path in this branch, including the ones that open a
                // dialog or ask for a permission.
                launcher.getPopupManager().dismissAll();

            }
            R.id.restartLauncherContainer->{
                analyticsHandler.eventLogger.logEvent("DesktopMenu", "Restart launcher")
                this.dismiss()
                // The restart is requested before the other popups are closed; whether the
                // dismissAll after it still has an effect depends on how quickly restartApp ends
                // the process.
                AppUtils.restartApp(launcher)
                launcher.getPopupManager().dismissAll();

            }
            R.id.newContainer->{
                analyticsHandler.eventLogger.logEvent("DesktopMenu", "New")
                // Same pattern as the View branch, using the New menu's binding, anchor and offset
                // fields to place it.
                val desktopNewMenu = DesktopNewMenu(
                    launcher,
                    this.anchorView,
                    this,
                    this.startingPoint,
                    this.endingPoint,
                    this.clickedPoint,
                    DesktopMenuDismissListener()
                )
                val computeAnchorPosition: Point =
                    desktopNewMenu.computeAnchorPosition(
                        desktopNewMenu.newBinding,
                        desktopNewMenu.anchor,
                        desktopNewMenu.anchorLocation,
                        desktopNewMenu.anchorSize,
                        desktopNewMenu.offset
                    )
                desktopNewMenu.showAtLocation(
                    desktopNewMenu.anchor,
                    Gravity.NO_GRAVITY,
                    computeAnchorPosition.x,
                    computeAnchorPosition.y
                )

            }
            R.id.moreOptionsContainer->{
                analyticsHandler.eventLogger.logEvent("DesktopMenu", "More options")

                this.dismiss()
                launcher.getPopupManager().dismissAll();
                // Opens the same settings category as Personalize, but with the "Desktop"
                // sub-category title.
                val _intent = Intent(launcher, WindowsSettings::class.java)
                _intent.putExtra("categoryId",3)
                _intent.putExtra("subCategoryTitle","Desktop")
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(launcher,_intent)
            }
        }

    }

    companion object {
        /**
         * Passed as the gravity argument of showAtLocation in showAtTouch, so the popup is placed
         * directly at the raw touch x and y.
         */
        const val DEFAULT_FLAGS: Int = 0

        /**
         * Writes a debug log line, then starts the activity for a result with the given request
         * code; a null intent is skipped silently rather than passed on.
         */
        @JvmStatic
        fun safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824 (componentActivity: ComponentActivity, intent: Intent?, i: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent != null) {

                componentActivity.startActivityForResult(intent, i)
            }
        }

        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6 (context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent != null) {

                context.startActivity(intent)
            }
        }
    }
}
