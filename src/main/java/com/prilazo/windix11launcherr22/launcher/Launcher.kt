/*
 * Runs the launcher's home screen. onCreate builds the desktop view binding, attaches gesture and
 * drag listeners, loads the desktop grid and then starts the ad SDKs, in that order.
 * loadDesktopItems reconciles the stored desktop items with the configured cell count, saves the
 * list back when it trims or auto-arranges, and hands a copy to a new DesktopAdapter;
 * refreshDesktop and initContent just rerun it. onResume reads one-shot flags from the state
 * handler, such as a pending recommended action, a desktop refresh, a full-screen change or a due
 * interstitial, acts on them and clears them. The swipe handlers map a configured gesture string
 * to the start menu, search, settings or one of the external actions, and popups opened over the
 * launcher sit in one shared list so they can be dismissed together.
 */
package com.prilazo.windix11launcherr22.launcher

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.DesktopBinding
import app.accessibility.AppUtils
import app.accessibility.LauncherHolder
import app.core.Logger2
import app.core.SystemUiController
import app.defaults.DefaultSettingsApplier
import app.desktop.DesktopAdapter
import app.launcher.base.BaseLauncherActivity
import app.launcher.setup.AdsInitializationListener
import app.launcher.setup.AppLovinInitializationListener
import app.launcher.setup.BillingPurchaseListener
import app.launcher.setup.BillingSetupListener
import app.launcher.setup.LauncherDataInitializer
import app.launcher.setup.QueryResultSettingWrapper
import app.launcher.ui.DesktopDragListener
import app.launcher.ui.LauncherFlingListener
import app.model.LauncherItem
import app.settings.RemoteSettingsKeys
import app.ui.ConfirmDialogHelper
import app.ui.DialogWindowHelper
import app.ui.settings.DialogClickHandler
import app.util.IdGenerator
import com.android.billingclient.api.b_2
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AdSettings
import com.google.android.gms.ads.MobileAds
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.desktop.view.DesktopView
import com.prilazo.windix11launcherr22.iap.IAP
import com.prilazo.windix11launcherr22.search.Search
import com.prilazo.windix11launcherr22.settings.WindowsSettings
import com.safedk.android.utils.Logger
import java.lang.reflect.InvocationTargetException

class Launcher : BaseLauncherActivity() {
    lateinit var launcherBinding: DesktopBinding
    lateinit var desktopAdapter: DesktopAdapter
    lateinit var desktopDragListener: DesktopDragListener
    @JvmField
    val logger3 = Logger2("Launcher")
    var launcherHelper: LauncherHolder? = null
    lateinit var fullScreenHandler: SystemUiController
    /**
     * Replaced by a new instance on every onResume, built with listeners that receive this
     * activity.
     */
    var billingClient: b_2? = null
    @JvmField
    val pendingNames = ArrayList<String>()
    var intentHandler: DefaultSettingsApplier? = null
    // Result of the device-admin request that a double tap on an empty cell makes
    val activityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Asks the user for a wallpaper folder. Only an Ok button is set, and
     * QueryResultSettingWrapper handles its click. The created dialog is passed to
     * DialogWindowHelper.applyWindowStyle; show is not called here.
     */
    fun showWallpaperDirectoryDialog() {
        val clickListener = QueryResultSettingWrapper(this)
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("Confirm select wallpaper directory")
        builder.setMessage("Please select wallpaper folder from where wallpapers can be auto selected")
        builder.setPositiveButton("Ok", clickListener)

        val alertDialog = builder.create()
        DialogWindowHelper.applyWindowStyle(alertDialog, this, true)
    }

    /**
     * The Yes button is handled by a DialogClickHandler built with this activity and 1.
     */
    fun showFixShortcutsDialog() {
        ConfirmDialogHelper.showConfirmDialog(
            this,
            "Confirm Fix Shortcuts",
            "Are you sure you want to find corrupted shortcuts and remove them with 1 tap?",
            "Yes",
            DialogClickHandler(this, 1)
        )
    }

    /**
     * Handles a result for request code 1221 the same way as onRequestPermissionsResult: it
     * re-checks storage access, then either sets a random wallpaper or asks for a folder.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1221) {
            // From Android 11 (R) the all-files access grant counts, and from 6.0 to 10 the
            // runtime WRITE_EXTERNAL_STORAGE permission. Below 6.0 permissions are granted at
            // install, so access is assumed.
            val hasStoragePermission = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            } else {
                true
            }

            if (hasStoragePermission) {
                val launcherSettings = getLauncherSettings()
                val wallPapersFolder = launcherSettings.getWallpapersFolder()
                // The string "default" means no folder has been picked yet, so the user is asked
                // to choose one instead of getting a random wallpaper.
                if (wallPapersFolder != "default") {
                    app.ui.AppUtils.setRandomWallpaper(this, getLauncherSettings())
                } else {
                    showWallpaperDirectoryDialog()
                }
            } else {
                AppUtils.showToast(this, "Storage Permission not granted")
            }
        }
    }

    /**
     * Back only closes drawers. super is not called, so the default finish never runs and back
     * does not leave the home screen.
     */
    override fun onBackPressed() {
        closeDrawers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        launcherHelper = LauncherHolder(this)
        intentHandler = DefaultSettingsApplier(this)
        val launcherSettings = getLauncherSettings()
        // System UI visibility is applied before the layout is inflated, and again on every
        // resume.
        fullScreenHandler = SystemUiController(this, launcherSettings)
        fullScreenHandler.applySystemUiVisibility()

        val rootView = layoutInflater.inflate(R.layout.activity_launcher, null, false)
        val rootLayout = rootView as ConstraintLayout
        // Each required view is looked up by ID, and a missing one throws with its resource name.
        // widgetLContainer is only checked for presence and is not kept.
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.desktopProgressbar)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.desktopProgressbar))
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.desktopView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.desktopView))
        val desktopView = ViewBindings.findChildViewById<DesktopView>(rootView, R.id.desktopViewContainer)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.desktopViewContainer))
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.widgetLContainer)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.widgetLContainer))

        // The root layout is passed twice, as the binding's root and as contentLayout, which later
        // gets the drag listener.
        launcherBinding = DesktopBinding(rootLayout, rootLayout, progressBar, recyclerView, desktopView)

        addContentView(
            rootLayout,
            null
        )

        launcherBinding.desktopView.mDetector =
            GestureDetectorCompat(launcherBinding.desktopView.context, LauncherFlingListener(this))
        // The drag listener must exist before loadDesktopItems runs, because that method installs
        // it on contentLayout and reading an unset lateinit property throws.
        desktopDragListener = DesktopDragListener(launcherBinding.recyclerView, this)
        // The loading spinner is tinted with the accent color. Color.parseColor throws
        // IllegalArgumentException if the stored string is not a valid color such as "#FF0078D7".
        launcherBinding.progressBar.indeterminateDrawable.setColorFilter(
            Color.parseColor(getLauncherSettings().getAccentColor()),
            PorterDuff.Mode.MULTIPLY
        )
        loadDesktopItems()

        // Ad SDKs are started only after the desktop has been loaded and bound.
        MobileAds.initialize(this, AdsInitializationListener())

        AdSettings.setDataProcessingOptions(emptyArray())
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE)
        AdSettings.setTestMode(true)
        AdSettings.setVideoAutoplayOnMobile(true)
        AdSettings.setVideoAutoplay(true)

        // The mediation provider is set ahead of initializeSdk, whose listener receives this
        // activity.
        AppLovinSdk.getInstance(this).setMediationProvider("max")
        AppLovinSdk.getInstance(this).initializeSdk(AppLovinInitializationListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Every new intent delivered to this activity reapplies default settings through
     * DefaultSettingsApplier.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intentHandler?.applyDefaultSettings()
    }

    /**
     * Same storage check and wallpaper step as onActivityResult, here for request code 1221 coming
     * back from a runtime permission prompt.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1221) {
            val hasStoragePermission = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            } else {
                true
            }

            if (hasStoragePermission) {
                val launcherSettings = getLauncherSettings()
                val wallPapersFolder = launcherSettings.getWallpapersFolder()
                if (wallPapersFolder != "default") {
                    app.ui.AppUtils.setRandomWallpaper(this, getLauncherSettings())
                } else {
                    showWallpaperDirectoryDialog()
                }
            } else {
                AppUtils.showToast(this, "Storage Permission not granted")
            }
        }
    }

    override fun onResume() {
        // The status bar is set to transparent and the keyboard is hidden on each resume. When
        // nothing has focus, a new unattached View supplies the window token.
        window.statusBarColor = Color.TRANSPARENT
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        inputMethodManager.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)

        fullScreenHandler.applySystemUiVisibility()
        val purchaseUpdatedListener = BillingPurchaseListener(this)
        billingClient = b_2(true, this, purchaseUpdatedListener)
        billingClient?.g(
            BillingSetupListener(
                this
            )
        )

        // A recommended action runs only when the flag is true and a stored id other than -1 is
        // present. 8101 vibrates and opens This PC, 8102 vibrates and opens the IAP screen, and
        // any other id does nothing. Both keys are reset afterwards, so the action fires once.
        if (getStateHandler().getBoolean2("shouldLaunchRecommendedAction", false) && getStateHandler().getInt2(
                -1,
                "shouldLaunchRecommendedActionId"
            ) != -1
        ) {
            val externalActions = getExternalActions()
            val actionId = getStateHandler().getInt2(-1, "shouldLaunchRecommendedActionId")
            if (actionId == 8101) {
                AppUtils.vibrateDefault(externalActions.context)
                externalActions.openThisPC()
            } else if (actionId == 8102) {
                AppUtils.vibrateDefault(externalActions.context)
                val intent = Intent(externalActions.context, IAP::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivitySafe(externalActions.context, intent)
            }
            getStateHandler().putBoolean2("shouldLaunchRecommendedAction", false)
            getStateHandler().putInt2(-1, "shouldLaunchRecommendedActionId")
        }
        // A pending refresh rebuilds the grid through loadDesktopItems, and the flag is then
        // cleared with setRefreshDesktop(false).
        if (getStateHandler().getBoolean2("shouldRefreshDesktop", false)) {
            refreshDesktop()
            getStateHandler().setRefreshDesktop(false)
        }

        // A full-screen change needs a new SystemUiController built from the current settings,
        // replacing the one made in onCreate.
        if (getStateHandler().getBoolean2("shouldRefreshForFullScreen", false)) {
            fullScreenHandler = SystemUiController(this, getLauncherSettings())
            fullScreenHandler.applySystemUiVisibility()
            getStateHandler().putBoolean2("shouldRefreshForFullScreen", false)
        }


        // Counts resumes, not process starts. With a factor of 5, the 5th, 10th and 15th resumes
        // mark an ad as due. The factor must not be 0, since Int % 0 throws ArithmeticException.
        val counter = getCounterHandler()
        counter.putInt2(counter.getInt2(0, "launcherLaunched") + 1, "launcherLaunched")
        if (counter.getInt2(0, "launcherLaunched") % RemoteSettingsKeys.launcherLaunchedFactor.value == 0) {
            counter.counter.putBoolean2("showAdsForLauncherLaunched", true)
        }
        // At most one interstitial is shown per resume, checked in the order launcher launch,
        // search dismiss, start menu dismiss. Only the winning flag is cleared, so another pending
        // flag waits for a later resume.
        if (getStateHandler().getBoolean2("showAdsForLauncherLaunched", false)) {
            getStateHandler().putBoolean2("showAdsForLauncherLaunched", false)
            showInterstitialAd()
        } else if (getStateHandler().getBoolean2("showAdsForSearchDismiss", false)) {
            getStateHandler().putBoolean2("showAdsForSearchDismiss", false)
            showInterstitialAd()
        } else if (getStateHandler().getBoolean2("showAdsForStartMenuDismiss", false)) {
            getStateHandler().putBoolean2("showAdsForStartMenuDismiss", false)
            showInterstitialAd()
        }
        // super.onResume() runs after all of the steps above.
        super.onResume()
    }

    /**
     * Base-class hook; the desktop is rebuilt from storage through refreshDesktop.
     */
    override fun initContent() {
        refreshDesktop()
    }

    /**
     * The JvmName is needed because the lateinit property desktopAdapter already generates a JVM
     * getter named getDesktopAdapter. Without it the two JVM signatures would clash.
     */
    @JvmName("desktopAdapterOf")
    fun getDesktopAdapter(): DesktopAdapter = desktopAdapter

    // Other names under which classes reach this activity's parts
    @JvmName("launcherSettingsOf")
    fun getLauncherSettings() = launcherSettings
    @JvmName("stateHandlerOf")
    fun getStateHandler() = stateHandler
    @JvmName("externalActionsOf")
    fun getExternalActions() = externalActions
    @JvmName("counterHandlerOf")
    fun getCounterHandler() = counterHandler
    @JvmName("desktopHandlerOf")
    fun getDesktopHandler() = desktopHandler
    /**
     * Further aliases: getDesktopRepository, desktopItemStore and itemsRepository all return
     * desktopHandler, while preferences and licenseHelper return launcherSettings.
     */
    fun getDesktopRepository() = desktopHandler
    val desktopItemStore get() = desktopHandler
    val itemsRepository get() = desktopHandler
    val preferences get() = launcherSettings
    fun licenseHelper() = launcherSettings
    /**
     * One ItemActions and one DesktopGrid are created per activity instance as field initializers.
     */
    val itemActions = ItemActions()
    fun getAppLauncher() = itemActions
    /**
     * Both return the same PopupManager singleton.
     */
    fun getPopupManager() = PopupManager
    fun getMenuController() = PopupManager
    val desktopState = DesktopGrid()
    fun getDesktopGrid() = desktopState

    /** The desktop grid as the menus refresh it: every cell is bound again from the adapter's items. */
    inner class DesktopGrid {
        fun refresh() = desktopAdapter.notifyDataSetChanged()
    }

    /** What a tap or a context-menu command does with a desktop item. */
    inner class ItemActions {
        fun openItem(item: LauncherItem) = externalActions.handleLauncherItem(item)
        fun launch(item: LauncherItem) = openItem(item)
        // The pro features are offered on the purchase screen while unpaid
        fun onFeatureLocked() = externalActions.openPremium()
    }

    /** The popups shown over the launcher, dismissed together once one of them has acted. */
    object PopupManager {
        /**
         * Dismisses only the popups still showing, then empties the list so dismissed windows are
         * not held. A popup is covered only if its creator added it to popupWindows.
         */
        fun dismissAll() {
            popupWindows.forEach { if (it.isShowing) it.dismiss() }
            popupWindows.clear()
        }

        fun closeAll() = dismissAll()
    }

    companion object {
        /**
         * Kept in the companion, so the list is shared by every Launcher instance and stays filled
         * until dismissAll clears it.
         */
        @JvmField
        val popupWindows = ArrayList<PopupWindow>()

        // Logs the call for SafeDK before starting the activity; a null intent is ignored.
        @JvmStatic
        fun startActivitySafe(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            context.startActivity(intent)
        }
    }

    @SuppressLint("CutPasteId")
    fun loadDesktopItems() {
        // The target cell count comes from the portrait or landscape setting and defaults to 35
        // when unset.
        var desktopTotal: Int = if (AppUtils.isPortrait(this)) {
            getLauncherSettings().getInt2(35, "portraitDesktopTotalCount")
        } else {
            getLauncherSettings().getInt2(35, "landscapeDesktopTotalCount")
        }
        val desktopItemsList = ArrayList<LauncherItem>()
        val totalDesktopItems = getDesktopHandler().getItems()
        totalDesktopItems.size.toString()
        desktopItemsList.clear()
        // There are three cases. With more stored items than cells, empty cells (type 1) are
        // dropped from the end. With fewer, empty cells are appended. With none stored, defaults
        // are written first and the list is then padded.
        if (totalDesktopItems.size > 0) {
            desktopItemsList.addAll(totalDesktopItems)
            // Walks back from the last index removing type-1 items until the size matches; index 0
            // is never checked. With 35 cells and 38 items whose last three are empty, indices 37,
            // 36 and 35 go and the list ends at 35. With too few empty cells, the list stays
            // longer than the cell count. The trimmed list is saved.
            if (totalDesktopItems.size > desktopTotal) {
                var index = totalDesktopItems.size - 1
                while (index > 0 && desktopItemsList.size != desktopTotal) {
                    if (desktopItemsList.get(index).type == 1) {
                        desktopItemsList.removeAt(index)
                    }
                    index--
                }
                getDesktopHandler().saveItems(desktopItemsList)
            } else if (totalDesktopItems.size < desktopTotal) {
                val remaining = desktopTotal - totalDesktopItems.size
                for (i in 0..remaining - 1) {
                    val item2 = LauncherItem(
                        id = IdGenerator.next(),
                        type = 1
                    )
                    desktopItemsList.add(item2)
                }
            }
        } else {
            // With nothing stored, LauncherDataInitializer writes the defaults and they are read
            // back. If they already fill the cells, remaining is 0 or less and 0..remaining-1 is
            // empty, so nothing is added.
            LauncherDataInitializer(this).initializeDefaults()
            desktopItemsList.addAll(getDesktopHandler().getItems())
            val remaining = desktopTotal - desktopItemsList.size
            for (i in 0..remaining - 1) {
                val item2 = LauncherItem(
                    id = IdGenerator.next(),
                    type = 1
                )
                desktopItemsList.add(item2)
            }
        }
        // Auto-arrange pulls out all empty cells and appends the same number of new ones, so real
        // items keep their order at the front: [A, empty, B, empty] becomes [A, B, empty, empty].
        // The result is saved, with new ids for the empty cells.
        if (getLauncherSettings().getBooleanByResId(
                R.string.DESKTOP_GRID_AUTO_ARRANGE_ICONS,
                false
            )
        ) {
            var vacantSpaces = 0
            // Walking from the end means removeAt never shifts an index that is still to be
            // visited.
            for (i in desktopItemsList.size - 1 downTo 0) {
                if (desktopItemsList.get(i).type == 1) {
                    desktopItemsList.removeAt(i)
                    vacantSpaces++
                }
            }
            if (vacantSpaces > 0) {
                for (i in 0..vacantSpaces - 1) {
                    val item2 = LauncherItem(
                        id = IdGenerator.next(),
                        type = 1
                    )
                    desktopItemsList.add(item2)
                }
            }
            for (item in desktopItemsList) {
                item.toString()
            }
            getDesktopHandler().saveItems(desktopItemsList)
        }

        // The arrange type picks orientation and direction, and the span count is the portrait or
        // landscape vertical count. In Default (HORIZONTAL) the spans are rows, so items run down
        // each column and then move to the next column. Top is VERTICAL, and Right and Bottom are
        // the reversed forms of Default and Top. Any other value leaves the current layout manager
        // in place.
        when (getLauncherSettings().getString2("desktopIconsArrangeType", "Default")) {
            "Default" -> {
                if (AppUtils.isPortrait(this)) {
                    launcherBinding.recyclerView.layoutManager = GridLayoutManager(
                        this,
                        getLauncherSettings().getPortraitDesktopVerticalCount(),
                        GridLayoutManager.HORIZONTAL, false
                    )
                } else {
                    launcherBinding.recyclerView.layoutManager = GridLayoutManager(
                        this,
                        getLauncherSettings().getLandscapeDesktopVerticalCount(),
                        GridLayoutManager.HORIZONTAL, false
                    )
                }
            }

            "Top" -> {
                if (AppUtils.isPortrait(this)) {
                    launcherBinding.recyclerView.layoutManager = GridLayoutManager(
                        this,
                        getLauncherSettings().getPortraitDesktopVerticalCount(),
                        GridLayoutManager.VERTICAL, false
                    )
                } else {
                    launcherBinding.recyclerView.layoutManager = GridLayoutManager(
                        this,
                        getLauncherSettings().getLandscapeDesktopVerticalCount(),
                        GridLayoutManager.VERTICAL, false
                    )
                }
            }

            "Right" -> {
                if (AppUtils.isPortrait(this)) {
                    launcherBinding.recyclerView.layoutManager = GridLayoutManager(
                        this,
                        getLauncherSettings().getPortraitDesktopVerticalCount(),
                        GridLayoutManager.HORIZONTAL, true
                    )
                } else {
                    launcherBinding.recyclerView.layoutManager = GridLayoutManager(
                        this,
                        getLauncherSettings().getLandscapeDesktopVerticalCount(),
                        GridLayoutManager.HORIZONTAL, true
                    )
                }
            }

            "Bottom" -> {
                if (AppUtils.isPortrait(this)) {
                    launcherBinding.recyclerView.layoutManager = GridLayoutManager(
                        this,
                        getLauncherSettings().getPortraitDesktopVerticalCount(),
                        GridLayoutManager.VERTICAL, true
                    )
                } else {
                    launcherBinding.recyclerView.layoutManager = GridLayoutManager(
                        this,
                        getLauncherSettings().getLandscapeDesktopVerticalCount(),
                        GridLayoutManager.VERTICAL, true
                    )
                }
            }
        }
        Logger2.log("desktop:  fetchDesktopApps size=" + desktopItemsList.size)


        Logger2.log("setDesktopAdapter")
        // The adapter gets its own list; the item objects in it are shared with desktopItemsList.
        val desktopArrayList = ArrayList(desktopItemsList)

        desktopAdapter = DesktopAdapter(this, desktopArrayList)
        launcherBinding.recyclerView.adapter = getDesktopAdapter()
        // Hiding the spinner and attaching the drag listener happen on every load, refreshes
        // included.
        launcherBinding.progressBar.visibility = View.GONE
        launcherBinding.contentLayout.setOnDragListener(desktopDragListener)
    }

    /**
     * Rebuilds everything, including a new adapter and layout manager, whereas DesktopGrid.refresh
     * only rebinds the current adapter.
     */
    fun refreshDesktop() {
        Logger2.log("onDesktopItemsChanged")
        loadDesktopItems()
    }

    /**
     * Maps the swipe-down setting to an action, defaulting to expanding the status bar. Unknown
     * values do nothing.
     */
    fun handleSwipeBottom() {
        Logger2.log("onSwipeBottom")
        val type =
            getLauncherSettings().getStringByResId(R.string.DESKTOP_GESTURE_DOWN_SHORTCUT, "ExpandStatusBar")
        if (type == "ExpandStatusBar") {
            // expandNotificationsPanel is not exposed by the public SDK, so it is called through
            // reflection on the "statusbar" service. Any of the four caught reflection failures is
            // printed and swallowed, and the swipe then has no effect.
            val statusBarService = getSystemService("statusbar")
            try {
                val statusBarManager = Class.forName("android.app.StatusBarManager")
                val expandMethod = statusBarManager.getMethod("expandNotificationsPanel")
                expandMethod.invoke(statusBarService)
            } catch (ex: ClassNotFoundException) {
                ex.printStackTrace()
            } catch (ex: NoSuchMethodException) {
                ex.printStackTrace()
            } catch (ex: IllegalAccessException) {
                ex.printStackTrace()
            } catch (ex: InvocationTargetException) {
                ex.printStackTrace()
            }
        } else if (type == "LaunchThisPc") {
            getExternalActions().openThisPC()
        } else if (type == "LaunchMyDocuments") {
            getExternalActions().openDocuments()
        } else if (type == "LaunchRecycleBin") {
            getExternalActions().openRecycleBin()
        } else if (type == "Start") {
            // Start opens the start menu with 0, while the swipe-up default LaunchApps passes 1.
            openStartMenu(0)
        } else if (type == "Search") {
            startActivitySafe(
                this,
                Intent(
                    this,
                    Search::class.java
                )
            )
        } else if (type == "Settings") {
            startActivitySafe(
                this,
                Intent(
                    this,
                    WindowsSettings::class.java
                )
            )
        }
    }

    /**
     * Same mapping as handleSwipeBottom, except that the default is LaunchApps, which opens the
     * start menu with 1, and there is no status bar option.
     */
    fun handleSwipeTop() {
        Logger2.log("onSwipeTop")
        val type = getLauncherSettings().getStringByResId(R.string.DESKTOP_GESTURE_UP_SHORTCUT, "LaunchApps")
        if (type == "LaunchApps") {
            openStartMenu(1)
        } else if (type == "LaunchThisPc") {
            getExternalActions().openThisPC()
        } else if (type == "LaunchMyDocuments") {
            getExternalActions().openDocuments()
        } else if (type == "LaunchRecycleBin") {
            getExternalActions().openRecycleBin()
        } else if (type == "Start") {
            openStartMenu(0)
        } else if (type == "Search") {
            startActivitySafe(
                this,
                Intent(
                    this,
                    Search::class.java
                )
            )
        } else if (type == "Settings") {
            startActivitySafe(
                this,
                Intent(
                    this,
                    WindowsSettings::class.java
                )
            )
        }
    }

}
