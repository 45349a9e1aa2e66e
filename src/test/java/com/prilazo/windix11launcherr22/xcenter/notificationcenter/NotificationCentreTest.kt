/*
 * Exercises the notification centre under Robolectric. It covers notifications posted through
 * INotificationInterceptor reaching LauncherDataStore and the notificationsView list, the calendar
 * month buttons, and the quick-setting tiles with their edit mode and ad counters. setUp sends
 * RxJava io work to the calling thread and accepts the EULA, so launch() can build a Launcher and
 * finish its work synchronously. proLauncherWithAccess adds a pro purchase, relaunches and walks
 * the access-button flow; post then drives the listener service directly. laidOut gives each
 * RecyclerView a fixed size so its view holders exist.
 */
package com.prilazo.windix11launcherr22.xcenter.notificationcenter

import android.app.Activity
import android.app.Notification
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.launcher.storage.LauncherDataStore
import app.adapters.NotificationAdapter
import app.launcher.TestApps
import app.launcher.storage.LauncherSettings
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.b_2
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.launcher.Launcher
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The notification centre (the launcher's right drawer): notification capture and list, the
 * calendar and the quick-setting tiles.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationCentreTest {
    /**
     * These are getters, so every read fetches the current application and builds a new
     * LauncherDataStore instead of reusing one made before the test ran.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = LauncherDataStore(app)

    @Before
    fun setUp() {
        // Trampoline runs io-scheduled work at once on the calling thread, so posting or
        // dismissing a notification has updated the store before the next assert.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        LauncherSettings(app).putBoolean2("hasAcceptedEULA", true)
        // NotificationManagerCompat keeps the last listener list in a static cache: start each test without access.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
    }

    @After
    fun tearDown() {
        // Undoes the scheduler hook from setUp; otherwise later tests in the same JVM would also
        // run io work inline.
        RxJavaPlugins.reset()
        b_2.clearTestPurchases()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds a Launcher through its full setup and idles the main looper so the panel's posted
     * work has run.
     */
    private fun launch(): Launcher {
        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        idle()
        return launcher
    }

    /** A PRO launcher whose user granted notification access from the panel's button. */
    private fun proLauncherWithAccess(): Launcher {
        // A pro_version purchase in Play Billing's purchased state (1).
        b_2.addTestPurchase(Purchase("""{"productId":"pro_version","purchaseState":1,"purchaseToken":"t"}"""))
        launch() // the purchase is recorded on resume
        // The second launch is the one kept, so it starts with the pro purchase already recorded.
        val launcher = launch()
        // The access button must start the notification listener settings for result with request
        // code 102; that same request is replayed below.
        launcher.findViewById<View>(R.id.noNotificationPermissionActionBtn).performClick()
        val request = shadowOf(launcher).nextStartedActivityForResult
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, request.intent.action)
        assertEquals(102, request.requestCode)
        // Access is granted by writing this service's flattened component into
        // enabled_notification_listeners, before the result comes back.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, INotificationInterceptor::class.java).flattenToString())
        // Replays the settings result with RESULT_OK, so the launcher's result path runs while
        // access is already listed.
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle()
        return launcher
    }

    private fun post(pkg: String, id: Int, title: String) {
        // A fresh service instance per post; onNotificationPosted is called directly, not through
        // the system.
        val service = Robolectric.buildService(INotificationInterceptor::class.java).create().get()
        val notification = Notification.Builder(app, "test").setContentTitle(title).setContentText("text $id").build()
        service.onNotificationPosted(
            StatusBarNotification(pkg, pkg, id, null, 0, 0, notification, Process.myUserHandle(), null, 1000L + id))
        idle()
    }

    private fun RecyclerView.laidOut(): RecyclerView {
        // An exact 600 by 2000 measure and layout makes the RecyclerView bind rows; without it
        // findViewHolderForAdapterPosition returns null.
        measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 600, 2000)
        return this
    }

    private fun Launcher.notificationList() = findViewById<RecyclerView>(R.id.notificationsView).laidOut()

    @Test
    fun aPostedNotificationIsStoredAndShownInThePanel() {
        val launcher = proLauncherWithAccess()

        post("com.example.mail", 7, "New mail")

        // single() fails unless exactly one group exists. The group is named by package, and its
        // entries carry the titles.
        val group = store.getNotificationModels().single()
        assertEquals("com.example.mail", group.name)
        assertEquals("New mail", group.entries!!.single().title)
        val list = launcher.notificationList()
        assertEquals(1, list.adapter!!.itemCount)
        // Each row holds a nested RecyclerView of that group's notifications, which needs its own
        // layout pass before its holders exist.
        val children = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.childNotificationsView).laidOut()
        assertEquals("New mail", children.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.lastTitle).text)
    }

    @Test
    fun withoutProTheListStaysEmptyAndTheAccessButtonIsNotOffered() {
        // No purchase is added here, so this launcher runs as a free user.
        val launcher = launch()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, INotificationInterceptor::class.java).flattenToString())
        post("com.example.mail", 7, "New mail")
        // Refresh is called by hand, since no access result is delivered in this test.
        launcher.notificationPanel.refreshNotifications()
        idle()

        // The notification is still stored, yet the list never gets an adapter.
        assertEquals(1, store.getNotificationModels().size)
        assertEquals(null, launcher.notificationList().adapter)
        // the centre opened from the taskbar offers no access prompt, whose button would do nothing
        launcher.findViewById<View>(R.id.dateTimeContainer).performClick()
        idle()
        assertEquals(View.GONE, launcher.findViewById<View>(R.id.noNotificationPermissionLayout).visibility)
    }

    @Test
    fun dismissingANotificationAndClearingAllEmptyTheStoreAndTheList() {
        val launcher = proLauncherWithAccess()
        post("com.example.mail", 1, "First")
        post("com.example.chat", 2, "Hello")

        val list = launcher.notificationList()
        assertEquals(2, list.adapter!!.itemCount)
        val children = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.childNotificationsView).laidOut()
        // Removing the only child of the first group drops that whole group from both the store
        // and the list, leaving one of two.
        children.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.remove).performClick()
        assertEquals(1, store.getNotificationModels().size)
        assertEquals(1, list.adapter!!.itemCount)

        launcher.findViewById<View>(R.id.clearAllNotifications).performClick()
        idle()
        assertTrue(store.getNotificationModels().isEmpty())
        assertEquals(0, launcher.notificationList().adapter!!.itemCount)
    }

    @Test
    fun aGroupExpandsOpensAChildAndIsDismissedOrTurnedOff() {
        TestApps.install("com.example.mail", "Mail")
        val launcher = proLauncherWithAccess()
        post("com.example.mail", 1, "First")
        post("com.example.mail", 2, "Second")
        post("com.example.chat", 3, "Hello")
        post("com.example.news", 4, "Headline")
        // Rows are found through the adapter's keys by package, because the order of the groups is
        // not fixed by the test.
        fun group(pkg: String): View {
            val list = launcher.notificationList()
            val index = (list.adapter as NotificationAdapter).keys.indexOf(pkg)
            return list.findViewHolderForAdapterPosition(index)!!.itemView
        }

        val more = group("com.example.mail").findViewById<TextView>(R.id.moreNotifications)
        // Mail has two notifications: one is shown and the other counted as "+1 notifications".
        // Clicking expands the group and switches the text to "See fewer".
        assertEquals("+1 notifications", more.text.toString())
        more.performClick()
        assertEquals("See fewer", more.text.toString())
        val children = group("com.example.mail").findViewById<RecyclerView>(R.id.childNotificationsView).laidOut()
        assertEquals(2, children.adapter!!.itemCount)
        // Tapping a child starts the mail app installed by TestApps.install and removes that
        // entry, so one of the two remains.
        children.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("com.example.mail", shadowOf(launcher).nextStartedActivity.component!!.packageName)
        assertEquals(1, store.getNotificationModels().first { it.name == "com.example.mail" }.entries!!.size)

        group("com.example.chat").findViewById<View>(R.id.remove).performClick()
        group("com.example.news").findViewById<View>(R.id.options).performClick()
        // The options button opens a popup window; its first child turns the package off, which
        // isPackageEnabled then reports.
        val options = shadowOf(app).latestPopupWindow!!.contentView as android.view.ViewGroup
        options.getChildAt(0).performClick()
        assertFalse(LauncherSettings(app).isPackageEnabled("com.example.news"))
        // Once chat is removed and news is turned off, only mail is left in the store and as the
        // single list row.
        assertEquals(listOf("com.example.mail"), store.getNotificationModels().map { it.name })
        assertEquals(1, launcher.notificationList().adapter!!.itemCount)
    }

    @Test
    fun theCalendarMonthButtonsMoveTheMonth() {
        val calendar = launch().findViewById<View>(R.id.calendarCustomView) // the taskbar has a currentDate too
        val month = calendar.findViewById<TextView>(R.id.currentDate)
        val shown = month.text.toString()

        // After next only inequality is checked, so the month label's format is not pinned;
        // previous must restore the exact text first shown.
        calendar.findViewById<View>(R.id.nextMonthBtn).performClick()
        assertNotEquals(shown, month.text.toString())
        calendar.findViewById<View>(R.id.previousMonthBtn).performClick()
        assertEquals(shown, month.text.toString())
    }

    private fun Launcher.tiles(): RecyclerView {
        // Notifications are hidden before networkStatusView is read, and the tiles list is then
        // laid out so its holders exist.
        notificationPanel.setNotificationsVisible(false)
        return findViewById<RecyclerView>(R.id.networkStatusView).laidOut()
    }

    private fun RecyclerView.tile(title: String): View {
        // Collects every tile label by position and looks the title up. An unknown title gives
        // index -1, and the !! then fails.
        val titles = (0 until adapter!!.itemCount).map {
            findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.label).text.toString()
        }
        return findViewHolderForAdapterPosition(titles.indexOf(title))!!.itemView
    }

    @Test
    fun aTileTapOpensItsSystemScreenOrChangesItsSetting() {
        val launcher = launch()
        val tiles = launcher.tiles()

        tiles.tile("Airplane mode").findViewById<View>(R.id.iconContainer).performClick()
        // The airplane tile starts a settings screen for result with code 7001, while the
        // Bluetooth tile below flips the adapter's state, checked against wasOn.
        val request = shadowOf(launcher).nextStartedActivityForResult
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, request.intent.action)
        assertEquals(7001, request.requestCode)

        val bluetooth = BluetoothAdapter.getDefaultAdapter()
        val wasOn = bluetooth.isEnabled
        tiles.tile("Bluetooth").findViewById<View>(R.id.iconContainer).performClick()
        assertEquals(!wasOn, bluetooth.isEnabled)
    }

    @Test
    fun theGearBatteryButtonAndATileLongPressOpenSystemScreens() {
        val launcher = launch()
        launcher.findViewById<View>(R.id.networkStatusCardSettings).performClick()
        // Each click is read back from the application's queue of started activities in turn, so
        // the order gear, battery, Wi-Fi long press matters.
        assertEquals("android.settings.SETTINGS", shadowOf(app).nextStartedActivity.action)
        launcher.findViewById<View>(R.id.batteryStatusContainer).performClick()
        assertEquals("android.intent.action.POWER_USAGE_SUMMARY", shadowOf(app).nextStartedActivity.action)
        launcher.tiles().tile("Wi-Fi").findViewById<View>(R.id.iconContainer).performLongClick()
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun everyThirdTileUseShowsAFreeUserAnInterstitial() {
        // With remote config on and admPercentRatio "2", two Bluetooth taps leave TotalAdsShown at
        // 0. The third tap brings XCenterTileUsedCounter to 3 and TotalAdsShown to 1, both read
        // from the CounterHandler preferences.
        LauncherSettings(app).putBoolean2("shouldUseRemoteConfig", true)
        LauncherSettings(app).putString2("admPercentRatio", "2")
        val tiles = launch().tiles()
        val counters = app.getSharedPreferences("CounterHandler", android.content.Context.MODE_PRIVATE)
        repeat(2) { tiles.tile("Bluetooth").findViewById<View>(R.id.iconContainer).performClick() }
        assertEquals(0, counters.getInt("TotalAdsShown", 0))
        tiles.tile("Bluetooth").findViewById<View>(R.id.iconContainer).performClick()
        assertEquals(3, counters.getInt("XCenterTileUsedCounter", 0))
        assertEquals(1, counters.getInt("TotalAdsShown", 0))
    }

    @Test
    fun removingTwoTilesInOneSessionDisablesExactlyThoseTwo() {
        val launcher = launch()
        val settings = LauncherSettings(app)
        val tiles = launcher.tiles()
        // Edit mode shows the unpin buttons the clicks below rely on.
        launcher.findViewById<View>(R.id.networkStatusCardEdit).performClick()

        tiles.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.unpinBtn).performClick()
        // The first unpin removes Airplane mode. Laying out again rebinds position 0, now Battery
        // saver, before its button is clicked.
        tiles.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.unpinBtn).performClick()

        assertFalse(settings.isTileEnabled("Airplane mode"))
        assertFalse(settings.isTileEnabled("Battery saver"))
        assertTrue(settings.isTileEnabled("Wi-Fi"))
        // Two tiles disabled gives a count of 2 and 10 tiles left, with Wi-Fi moved to the front.
        assertEquals(2, settings.getIntByResId(R.string.TILES_PANEL_DISABLED_ITEMS_COUNT, 0))
        assertEquals(10, tiles.adapter!!.itemCount)
        assertEquals("Wi-Fi", tiles.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.label).text)
    }
}
