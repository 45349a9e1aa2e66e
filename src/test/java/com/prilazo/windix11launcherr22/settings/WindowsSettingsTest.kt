/*
 * Exercises the WindowsSettings activity through its list of preference rows. Pages are opened by
 * name, by search, by sidebar, by page number or by intent extras, and rows are found by their
 * title text after a forced layout. Clicks on switch, nested, spinner, seek bar, checkbox, colour
 * and text rows are checked against what LauncherSettings reads back. Some tests reach outside the
 * screen: a pro purchase is recorded by starting the Launcher, the home screen's Go Premium cell
 * is tapped to check vibration, and the reset row runs with process exit blocked. The notification
 * listener service is also fed a post from an excluded app. The io scheduler runs work in place
 * during each test and is reset afterward.
 */
package com.prilazo.windix11launcherr22.settings

import android.app.Notification
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.launcher.TestApps
import com.prilazo.windix11launcherr22.launcher.HomeScreen
import com.prilazo.windix11launcherr22.launcher.HomeScreen.cell
import com.prilazo.windix11launcherr22.launcher.HomeScreen.launch
import com.prilazo.windix11launcherr22.launcher.HomeScreen.tap
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings
import app.launcher.storage.LauncherState
import app.settings.adapter.PreferenceAdapter
import app.settings2.NotificationExcludedAppsAdapter
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.b_2
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.xcenter.notificationcenter.INotificationInterceptor
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import widgets.ColorSelectionListener

/** The settings screen: its pages, each kind of preference row, the search and app exclusion. */
@RunWith(RobolectricTestRunner::class)
class WindowsSettingsTest {
    /**
     * Declared with getters, so each access builds a new LauncherSettings for the application of
     * the running test instead of keeping one.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val settings get() = LauncherSettings(app)

    @Before
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Defaults to an intent without extras, which opens the screen on its starting page.
     */
    private fun open(intent: Intent = Intent(app, WindowsSettings::class.java)): WindowsSettings {
        val screen = Robolectric.buildActivity(WindowsSettings::class.java, intent).setup().get()
        idle()
        return screen
    }

    /**
     * An 800 by 4000 area makes a long page lay out its rows. Without it,
     * findViewHolderForAdapterPosition returns null for rows that were never laid out.
     */
    private fun RecyclerView.laidOut(): RecyclerView {
        measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 800, 4000)
        return this
    }

    /** The row of the shown page whose title is [title]. */
    private fun WindowsSettings.row(title: String): View {
        // Reads each row's R.id.title text and returns the first exact match. If the shown page
        // has no such row, the test fails with the row name.
        val list = binding.list.laidOut()
        for (i in 0 until list.adapter!!.itemCount) {
            val view = list.findViewHolderForAdapterPosition(i)!!.itemView
            if (view.findViewById<TextView>(R.id.title)?.text == title) return view
        }
        throw AssertionError("no row $title")
    }

    /** The nested row of an expandable row whose text is [title]. */
    private fun View.child(title: String): View {
        // Looks through each direct child of the rootView container for any view whose text
        // contains title. The matching child row is returned, not the text view inside it.
        // findViewsWithText with FIND_VIEWS_WITH_TEXT compares ignoring case.
        val parent = findViewById<android.widget.LinearLayout>(R.id.rootView)
        for (i in 0 until parent.childCount) {
            val found = ArrayList<View>()
            parent.getChildAt(i).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT)
            if (found.isNotEmpty()) return parent.getChildAt(i)
        }
        throw AssertionError("no child $title")
    }

    /** The store reports a purchase and the launcher records it, as on a device. */
    private fun becomePro() {
        // The EULA flag is set before the Launcher starts with the purchase available. The final
        // assert confirms that the license was recorded.
        settings.putBoolean2("hasAcceptedEULA", true)
        b_2.addTestPurchase(Purchase("""{"productId":"pro_version","purchaseState":1,"purchaseToken":"t"}"""))
        Robolectric.buildActivity(com.prilazo.windix11launcherr22.launcher.Launcher::class.java).setup()
        idle()
        b_2.clearTestPurchases()
        assertTrue(settings.isProLicensed())
    }

    @Test
    fun theSearchOpensThePageItNames() {
        val screen = open()

        // Setting the text and invoking the item click listener for entry 0 stands in for choosing
        // the first suggestion. "Colors" must switch to sidebar mode 3 and show the Colors page
        // with its Accent color row.
        screen.binding.searchBox.setText("Colors")
        screen.binding.searchBox.onItemClickListener.onItemClick(null, null, 0, 0)
        assertEquals(3, screen.sidebarMode)
        assertEquals("Colors", screen.sidebarCategory)
        screen.row("Accent color")

        screen.binding.searchBox.setText("Notification access")
        screen.binding.searchBox.onItemClickListener.onItemClick(null, null, 0, 0)
        // A match under Notifications switches to sidebar mode 0, and the search box is emptied
        // after navigating.
        assertEquals(0, screen.sidebarMode)
        assertEquals("Notifications", screen.sidebarCategory)
        assertEquals("", screen.binding.searchBox.text.toString())
    }

    @Test
    fun theDesktopMenuExtrasAndTheSidebarOpenTheirPages() {
        // categoryId 3 with subCategoryTitle "Desktop" opens the Desktop page directly.
        val screen = open(Intent(app, WindowsSettings::class.java).putExtra("categoryId", 3).putExtra("subCategoryTitle", "Desktop"))
        assertEquals("Desktop", screen.sidebarCategory)
        screen.row("Show desktop icons")

        val sidebar = screen.binding.searchResults.laidOut()
        // Sidebar entry 6 switches to mode 6. That page lists a Your info row, which opens its own
        // category when clicked.
        sidebar.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        assertEquals(6, screen.sidebarMode)
        screen.row("Your info").performClick()
        assertEquals("Your info", screen.sidebarCategory)
    }

    @Test
    fun switchAndNestedSwitchRowsWriteTheirSettings() {
        val screen = open()
        screen.openSettingPage("Desktop")
        // Turning off desktop icons writes false and also sets shouldRefreshDesktop in
        // LauncherState.
        screen.row("Show desktop icons").performClick()
        assertFalse(settings.getBoolean(R.string.DESKTOP_GRID_SHOW_DESKTOP_ICONS, true))
        assertTrue(LauncherState(app).getBoolean2("shouldRefreshDesktop", false))

        screen.openSettingPage("Taskbar")
        val group = screen.row("Taskbar items shown")
        // Nested rows stay hidden until the parent area is clicked. The Search button child then
        // switches TASKBAR_ITEM_VISIBLE_SEARCH off.
        group.findViewById<View>(R.id.parentViewArea).performClick()
        assertEquals(View.VISIBLE, group.findViewById<View>(R.id.rootView).visibility)
        group.child("Search button").performClick()
        assertFalse(settings.getBoolean(R.string.TASKBAR_ITEM_VISIBLE_SEARCH, true))

        // Vibration off: Go Premium on the desktop opens the purchase screen without vibrating
        screen.openSettingPage("Haptic feedback")
        screen.row("Vibration").performClick()
        val launcher = launch()
        launcher.cell("Go Premium").tap()
        HomeScreen.idle(400)
        assertEquals(com.prilazo.windix11launcherr22.iap.IAP::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        // The shadow vibrator reports 0 milliseconds only if no vibration was requested during the
        // tap.
        assertEquals(0L, shadowOf(app.getSystemService(android.os.Vibrator::class.java)).milliseconds)
    }

    @Test
    fun proRowsAskFreeUsersToUpgrade() {
        val screen = open()
        screen.openSettingPage("Notifications")
        // The setting still reads true with true as the default, so the click stored no false. The
        // dialog it opened leads to the IAP screen through its positive button.
        screen.row("Clear notification on open").performClick()

        assertTrue(settings.getBoolean(R.string.NOTIFICATION_PANEL_CLEAR_NOTIFICATION_ON_OPEN, true))
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(com.prilazo.windix11launcherr22.iap.IAP::class.java.name,
            shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun activationOpensThePurchaseScreenAndUninstallAsksFirst() {
        val screen = open()
        screen.openSettingPage("Activation")
        screen.row("Activation state").performClick()
        // The Activation state row starts IAP straight away, without a dialog.
        assertEquals(com.prilazo.windix11launcherr22.iap.IAP::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        screen.openSettingPage("About")
        screen.row("Uninstall launcher").performClick()
        // Uninstall starts nothing until its dialog is accepted. It then sends UNINSTALL_PACKAGE
        // with this app's package URI.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val uninstall = shadowOf(app).nextStartedActivity
        assertEquals("android.intent.action.UNINSTALL_PACKAGE", uninstall.action)
        assertEquals("package:" + app.packageName, uninstall.dataString)
    }

    @Test
    fun spinnerAndSeekBarRowsWriteTheirSettings() {
        val screen = open()
        screen.openSettingPage("Taskbar")
        val spinner = screen.row("Taskbar alignment").findViewById<AppCompatSpinner>(R.id.spinner)
        // The listener is called for position 1, which must store "left"; "center" is only the
        // fallback read when nothing is stored.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, 1, 1)
        assertEquals("left", settings.getString(R.string.TASKBAR_ALIGNMENT, "center"))

        screen.openSettingPage("File manager")
        val seekBar = screen.row("Grid columns").findViewById<SeekBar>(R.id.seekbar)
        // Progress is set first, and onStopTrackingTouch is what stores it. 6 must be read back
        // against a fallback of 4.
        seekBar.progress = 6
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        assertEquals(6, settings.getInt(R.string.FILE_MANAGER_GRID_SPAN_COUNT, 4))
    }

    @Test
    fun checkboxColourAndEditTextRowsWriteTheirSettings() {
        // The rows below are used by a licensed user, so becomePro runs before the screen opens.
        becomePro()
        val screen = open()
        screen.openSettingPage("Start")
        val folder = screen.row("Show in Start")
        // Expanding Show in Start and clicking its Photos child must turn
        // START_MENU_INCLUDES_IMAGES on; its fallback is false.
        folder.findViewById<View>(R.id.parentViewArea).performClick()
        folder.child("Photos").performClick()
        assertTrue(settings.getBoolean(R.string.START_MENU_INCLUDES_IMAGES, false))

        screen.openSettingPage("Colors")
        screen.row("Accent color").performClick()
        // executePendingTransactions lets the picker fragment be found right away under the tag
        // color_picker. The ARGB string chosen there is stored as the accent colour unchanged.
        screen.supportFragmentManager.executePendingTransactions()
        val picker = screen.supportFragmentManager.findFragmentByTag("color_picker") as ColorSelectionListener
        picker.onColorSelected("#FF388E3C")
        assertEquals("#FF388E3C", settings.getAccentColor())

        screen.openSettingPage("Your info")
        screen.row("Name").performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The name is typed with spaces around it and must be stored trimmed.
        dialog.findViewById<EditText>(R.id.edittext).setText("  Alice ")
        dialog.findViewById<View>(R.id.doneBtn).performClick()
        assertEquals("Alice", settings.getStartMenuUserName())
    }

    @Test
    fun permissionInfoAndNestedSimpleRowsDoTheirActions() {
        // NotificationManagerCompat keeps the last listener list in a static cache: start without access.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
        val screen = open()
        // Page 5 holds Notification access. Its row must start the listener settings screen for a
        // result with request code 102.
        screen.showPage(5)
        screen.row("Notification access").performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, request.intent.action)
        assertEquals(102, request.requestCode)

        screen.openSettingPage("About")
        val version = screen.row("Version")
        // Clicking the Version row's prefView must make its info view visible.
        version.findViewById<View>(R.id.prefView).performClick()
        assertEquals(View.VISIBLE, version.findViewById<View>(R.id.info).visibility)

        // Page 9 holds Launcher data; expanding it and choosing Reset launcher must show a
        // confirmation dialog.
        screen.showPage(9)
        val section = screen.row("Launcher data")
        section.findViewById<View>(R.id.prefView).performClick()
        section.child("Reset launcher").performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // Reset removes the stored settings, restarts the launcher and ends the process (refused here)
        settings.putStringByResId(R.string.START_MENU_USER_NAME, "Alice")
        idle()
        val prefs = java.io.File(app.dataDir, "shared_prefs")
        // Every permission check passes except exit, which throws. The reset's attempt to end the
        // process therefore becomes an exception that runCatching swallows, and the test JVM keeps
        // running.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        runCatching {
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }
        // Removing the manager again is allowed because checkPermission accepts every request.
        System.setSecurityManager(null)
        // After the reset, the shared_prefs directory must be empty and the Launcher must have
        // been started.
        assertEquals(emptyList<String>(), prefs.list()!!.toList())
        val restart = shadowOf(screen).nextStartedActivity
        assertEquals(com.prilazo.windix11launcherr22.launcher.Launcher::class.java.name, restart.component!!.className)
    }

    /**
     * Calls onBindViewHolder a second time on a holder that is already bound, as happens when
     * RecyclerView rebinds a row.
     */
    private fun rebind(screen: WindowsSettings, position: Int) {
        val list = screen.binding.list.laidOut()
        val adapter = list.adapter as PreferenceAdapter
        adapter.onBindViewHolder(list.findViewHolderForAdapterPosition(position) as PreferenceAdapter.PrefViewHolder, position)
    }

    @Test
    fun aRowBoundAgainKeepsOneProBadgeAndItsChildrenOnce() {
        val screen = open()
        screen.openSettingPage("Themes")
        rebind(screen, 0)
        val container = screen.row("Theme").findViewById<android.view.ViewGroup>(R.id.prefContainer)
        // Badges are counted by their proBadge tag; binding the row again must not add a second
        // one.
        assertEquals(1, (0 until container.childCount).count { container.getChildAt(it).tag == "proBadge" })

        screen.openSettingPage("Taskbar")
        // Position 2 is bound a second time; the nested rows of Taskbar items shown are then
        // counted, and the count must not grow.
        rebind(screen, 2)
        val group = screen.row("Taskbar items shown").findViewById<android.view.ViewGroup>(R.id.rootView)
        assertEquals(6, group.childCount) // a divider and a row per item
    }

    @Test
    fun excludingAnAppKeepsItsNotificationsOut() {
        TestApps.install("com.example.chat", "Chat")
        TestApps.install("com.example.mail", "Mail")
        val screen = open()
        screen.showPage(4)
        screen.row("Notification exclusions").performClick()
        val list = screen.binding.list.laidOut()
        val adapter = list.adapter as NotificationExcludedAppsAdapter
        // Chat's switch is found through its index in the adapter's apps list. Clicking it must
        // disable the package in isPackageEnabled.
        val chat = adapter.apps.indexOfFirst { it.packageName == "com.example.chat" }
        list.findViewHolderForAdapterPosition(chat)!!.itemView.findViewById<SwitchCompat>(R.id.switchValue).performClick()
        assertFalse(settings.isPackageEnabled("com.example.chat"))

        // A row holder bound again for another app does not flip that app.
        val holder = list.findViewHolderForAdapterPosition(chat)!!
        // Chat's holder is rebound to Mail's position. The earlier listener must not toggle Mail
        // during the rebind, and Chat must stay disabled.
        adapter.onBindViewHolder(holder, adapter.apps.indexOfFirst { it.packageName == "com.example.mail" })
        assertTrue(settings.isPackageEnabled("com.example.mail"))
        assertFalse(settings.isPackageEnabled("com.example.chat"))

        // The listener service is created directly and receives a post from Chat with id 1, no tag
        // and post time 1. Because Chat is excluded, no notification model may be stored.
        val service = Robolectric.buildService(INotificationInterceptor::class.java).create().get()
        val notification = Notification.Builder(app, "test").setContentTitle("Hi").build()
        service.onNotificationPosted(StatusBarNotification("com.example.chat", "com.example.chat", 1, null, 0, 0,
            notification, Process.myUserHandle(), null, 1L))
        idle()
        assertTrue(LauncherDataStore(app).getNotificationModels().isEmpty())
    }
}
