/*
 * Base activity for launcher screens. It inflates a drawer layout holding the notification panel,
 * smart panel, taskbar and a content container, checks each required view, and routes subclass
 * content into that binding through addContentView. onCreate wires the panels, the drawer lock
 * modes and the shared mode, panel and settings listeners, and onDestroy removes the settings
 * listener again. onResume applies one-shot refresh flags from stateHandler and clears them. The
 * END drawer is locked closed and opened from code in toggleRightDrawer, while the START drawer's
 * lock follows the swipe setting.
 */
package app.launcher.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBindings
import app.accessibility.AppUtils
import app.binding.MainDrawerBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.MyApplication
import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity
import com.prilazo.windix11launcherr22.taskbar.TaskbarView
import com.prilazo.windix11launcherr22.xcenter.notificationcenter.NotificationPanel
import com.prilazo.windix11launcherr22.xcenter.notificationcenter.SmartPanel

abstract class BaseLauncherActivity : BaseActivity() {

    lateinit var baseBinding: MainDrawerBinding
    /**
     * Set once the notification receiver registers after listener access is granted, so later 102
     * results don't register it again. A failed registration leaves it false, so a later result
     * retries.
     */
    var receiverRegistered = false
    abstract fun initContent()
    val modeObserver = ModeObserver(this)
    private var settingsChangeListener: SettingsChangeListener? = null
    val panelObserver = PanelObserver(this)

    companion object {
        const val NO_FLAGS = 0
    }

    val notificationPanel: NotificationPanel
        get() = baseBinding.notificationPanel

    /**
     * Content goes into the binding rather than the window, so this may only run after onCreate
     * has assigned baseBinding. Earlier calls throw because the lateinit property is still unset.
     */
    final override fun addContentView(view: View?, params: ViewGroup.LayoutParams?) {
        baseBinding.apply {
            if (params != null) contentFrame.addView(view, params) else contentFrame.addView(view)
        }
    }

    fun fullScreenImmersive(view: View) {
        // Branch order matters: with both settings on, only the first branch runs and it sets the
        // full sticky-immersive layout flags. With neither setting on, the view's existing flags
        // stay as they are.
        when {
            launcherSettings.isFullScreen() && launcherSettings.isNavigationHidden() -> {
                view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
            launcherSettings.isNavigationHidden() -> {
                view.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
            launcherSettings.isFullScreen() -> {
                view.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }
    }

    /**
     * Every intent delivered to the running activity closes both drawers.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        closeDrawers()
    }

    /**
     * The START drawer is closed through closeLeftDrawer and the END drawer directly; a drawer
     * that is already closed is left alone.
     */
    fun closeDrawers() {
        if (baseBinding.rightDrawer.isDrawerOpen(GravityCompat.START)) {
            closeLeftDrawer()
        }
        if (isRightDrawerOpen) {
            if (isRightDrawerOpen) {
                baseBinding.rightDrawer.closeDrawer(GravityCompat.END)
            }
        }
    }

    fun closeLeftDrawer() {
        if (baseBinding.rightDrawer.isDrawerOpen(GravityCompat.START)) {
            baseBinding.rightDrawer.closeDrawer(GravityCompat.START)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each request code refreshes the matching quick-tile title in the notification panel, and
        // 10002 refreshes two tiles. super runs after every branch, including unknown codes.
        when (requestCode) {
            7002 -> {
                baseBinding.notificationPanel.updateTileTitle("Battery saver")
            }

            7001 -> {
                baseBinding.notificationPanel.updateTileTitle("Airplane mode")
            }

            7003 -> {
                baseBinding.notificationPanel.updateTileTitle("Location")
            }

            10001 -> {
                baseBinding.notificationPanel.updateTileTitle("Wi-Fi")
            }
            10002 -> {
                baseBinding.notificationPanel.updateTileTitle("Wi-Fi")
                baseBinding.notificationPanel.updateTileTitle("Data")
            }
            7004 -> {
                baseBinding.notificationPanel.updateTileTitle("Hotspot")
            }
            7005 -> {
                baseBinding.notificationPanel.updateTileTitle("VPN")
            }
            102 -> {
                // Acts only when this package is among the enabled notification listeners. The
                // network status view is refreshed on every such result, whether or not
                // registration happened now.
                if (NotificationManagerCompat.getEnabledListenerPackages(this)
                        .contains(packageName)
                ) {
                    // notification listener access granted
                    if (!receiverRegistered) {
                        val app: MyApplication = MyApplication.instance!!
                        if (app.receiverManager.registerNotificationReceiver()) {
                            receiverRegistered = true
                            // The persisted sentDummyNotification flag limits this to the first
                            // successful registration across launches: one notification is shown
                            // and one event is logged, with the license state as a string.
                            if (launcherSettings.getBoolean2("sentDummyNotification", false).not()) {
                                AppUtils.showNotification(this)
                                launcherSettings.putBoolean2("sentDummyNotification", true)
                                val tracker = analyticsHandler.tracker
                                val bundle = Bundle()
                                bundle.putString("iap_license", tracker.settings().isProLicensed().toString())
                                tracker.logEvent(1, bundle)
                            }
                        } else {
                            receiverRegistered = false
                        }
                    }
                    baseBinding.notificationPanel.updateNetworkStatusView();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before any use of launcherSettings, stateHandler or analyticsHandler
        // below.
        super.onCreate(savedInstanceState)
        (AppModule.getInjector(this) as FieldInjector).injectDependencies2(this)

        // bind the base layout, failing on the first missing view
        val rootView = LayoutInflater.from(this).inflate(R.layout.base_launcher, null, false)
        // missingId always holds the view being looked up, so the exception names the first absent
        // one; if the smart panel is missing, for example, the message names R.id.smartPanel. The
        // root is cast to DrawerLayout only after the first two views are found, and that cast
        // throws if the layout root is of another type.
        var missingId = R.id.constraintLayout
        baseBinding = run bind@{
            if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.constraintLayout) != null) {
                missingId = R.id.coordinatorLayout
                if (ViewBindings.findChildViewById<CoordinatorLayout>(rootView, R.id.coordinatorLayout) != null) {
                    val drawerLayout = rootView as DrawerLayout
                    missingId = R.id.notificationPanel
                    val notificationPanelView =
                        ViewBindings.findChildViewById<NotificationPanel>(rootView, R.id.notificationPanel)
                    if (notificationPanelView != null) {
                        missingId = R.id.smartPanel
                        val smartPanelView = ViewBindings.findChildViewById<SmartPanel>(rootView, R.id.smartPanel)
                        if (smartPanelView != null) {
                            missingId = R.id.taskbarView
                            val taskbarView = ViewBindings.findChildViewById<TaskbarView>(rootView, R.id.taskbarView)
                            if (taskbarView != null) {
                                missingId = R.id.viewContainer
                                val viewContainer =
                                    ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.viewContainer)
                                if (viewContainer != null) {
                                    return@bind MainDrawerBinding(
                                        drawerLayout, drawerLayout, notificationPanelView,
                                        smartPanelView, taskbarView, viewContainer
                                    )
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        setContentView(baseBinding.rootView)

        baseBinding.apply {
            taskbarView.initialize(this@BaseLauncherActivity)
            notificationPanel.initialize(this@BaseLauncherActivity)
            smartPanel.attachToActivity(this@BaseLauncherActivity)
            // The START drawer can be swiped open only when swiping is enabled. onResume reapplies
            // this rule when shouldRefreshRecentSidebarLockMode is set.
            if (launcherSettings.isSwipeEnabled()) {
                rightDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.START)
            } else {
                rightDrawer.setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                    GravityCompat.START
                )
            }

            if (AppUtils.isTablet(this@BaseLauncherActivity)) {
                // On tablets both side panels get the same width: half the screen width in
                // portrait, or 40% of the screen height in landscape. Example: a portrait width of
                // 1600 gives 800px, and a landscape height of 1600 gives 640px.
                val panelsWidth: Int = if (AppUtils.isPortrait(this@BaseLauncherActivity)) {
                    AppUtils.getScreenWidth(this@BaseLauncherActivity) * 50 / 100
                } else {
                    AppUtils.getScreenHeight(this@BaseLauncherActivity) * 40 / 100
                }
                val defaultLayoutParams = smartPanel.layoutParams
                defaultLayoutParams.width = panelsWidth
                smartPanel.layoutParams = defaultLayoutParams
                val defaultLayoutParams2 = notificationPanel.layoutParams
                defaultLayoutParams2.width = panelsWidth
                notificationPanel.layoutParams = defaultLayoutParams2
            }

            // Locked closed means the user cannot swipe the END drawer open, while openDrawer in
            // toggleRightDrawer still opens it from code.
            rightDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END)
            rightDrawer.addDrawerListener(DrawerPanelListener(this@BaseLauncherActivity))
        }

        // Both observers take this activity as their owner. The settings listener goes into a
        // shared list and is kept in a field so that onDestroy can remove it.
        MyApplication.modeChanges.observe(this@BaseLauncherActivity, modeObserver)
        MyApplication.panelChanges.observe(this@BaseLauncherActivity, panelObserver)
        val listener = SettingsChangeListener(this@BaseLauncherActivity)
        settingsChangeListener = listener
        MyApplication.settingsListeners.add(listener)
    }

    override fun onDestroy() {
        // Removing it keeps the shared list from holding a listener for a destroyed activity, and
        // nulling the field makes a repeat call do nothing.
        settingsChangeListener?.let { MyApplication.settingsListeners.remove(it) }
        settingsChangeListener = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // putInt2 takes the value first and the key second. A stored count of 4 becomes 5, and a
        // missing count is read as 0.
        launcherSettings.putInt2(
            launcherSettings.getInt2(0, "BaseLauncherLaunchCount") + 1, "BaseLauncherLaunchCount"
        )
        closeDrawers()
        // Each flag is a one-shot request: when it is set, the matching refresh runs and the flag
        // is cleared, so the next resume skips it. The !! throws if getBoolean2 returns null.
        if (stateHandler.getBoolean2("shouldRefreshTaskbar", false)!!) {
            baseBinding.taskbarView.initialize(this@BaseLauncherActivity)
            stateHandler.setShouldRefreshTaskbar(false)
        }
        if (stateHandler.getBoolean2("shouldRefreshRecentSidebarLockMode", false)!!) {
            if (launcherSettings.isSwipeEnabled()) {
                baseBinding.rightDrawer.setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.START
                )
            } else {
                baseBinding.rightDrawer.setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                    GravityCompat.START
                )
            }
            stateHandler.putBoolean2("shouldRefreshRecentSidebarLockMode", false)
        }
        if (stateHandler.getBoolean2("shouldRefreshRecentSidebar", false)!!) {
            baseBinding.smartPanel.refreshRecentApps()
            stateHandler.putBoolean2("shouldRefreshRecentSidebar", false)
        }
    }


    val isRightDrawerOpen: Boolean
        get() = baseBinding.rightDrawer.isDrawerOpen(GravityCompat.END)

    fun openStartMenu(page: Int?) {
        val intent = Intent(this@BaseLauncherActivity, StartMenuActivity::class.java)
        // A null page throws. -1 opens the start menu without a page extra, and any other value is
        // passed along as the page extra.
        if (page!! != -1) {
            intent.putExtra("page", page)
        }
        startActivity(intent)
    }

    fun toggleRightDrawer() {
        // Notifications are made visible before each toggle, whether the drawer is opening or
        // closing.
        baseBinding.notificationPanel.setNotificationsVisible(true)
        val isDrawerOpen: Boolean = baseBinding.rightDrawer.isDrawerOpen(GravityCompat.END)
        if (!isDrawerOpen) baseBinding.rightDrawer.openDrawer(GravityCompat.END) else baseBinding.rightDrawer.closeDrawer(
            GravityCompat.END
        )
    }
}
