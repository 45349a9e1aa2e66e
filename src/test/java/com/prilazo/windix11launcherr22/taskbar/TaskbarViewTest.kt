/*
 * Checks the launcher's taskbar through the HomeScreen test helpers. launch() gives a ready
 * launcher, start() gives its controller so it can be paused and resumed, and started(), frame()
 * and idle() read launched intents and move time forward. Each test covers one area: the clock and
 * Start button, icon alignment, the battery meter together with a taskbar refresh, and the task
 * view's disclosure dialog.
 */
package com.prilazo.windix11launcherr22.taskbar

import android.content.Context
import android.os.BatteryManager
import android.widget.TextView
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.MyApplication
import com.prilazo.windix11launcherr22.iap.RecentAppsWidgetIAP
import com.prilazo.windix11launcherr22.launcher.HomeScreen.frame
import com.prilazo.windix11launcherr22.launcher.HomeScreen.idle
import com.prilazo.windix11launcherr22.launcher.HomeScreen.launch
import com.prilazo.windix11launcherr22.launcher.HomeScreen.start
import com.prilazo.windix11launcherr22.launcher.HomeScreen.started
import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity
import eo.view.batterymeter.BatteryMeterView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TaskbarViewTest {
    @Test
    fun clockShowsTheChosenFormatAndStartAndClockOpenTheirPanels() {
        val launcher = launch()
        val taskbar = launcher.baseBinding.taskbarView
        // The default time format is 12-hour.
        assertTrue(taskbar.findViewById<TextView>(R.id.currentTime).text.matches(Regex("\\d\\d:\\d\\d [AP]M")))
        // Tapping Start must start StartMenuActivity, which is found among the intents the
        // launcher started.
        taskbar.findViewById<android.view.View>(R.id.startIcon).performClick()
        assertTrue(launcher.started().any { it.component?.className == StartMenuActivity::class.java.name })

        taskbar.findViewById<android.view.View>(R.id.dateTimeContainer).performClick()
        // The drawer state is read only after frame(1000) has let one second of frames run.
        launcher.frame(1000)
        assertTrue(launcher.isRightDrawerOpen)
    }

    @Test
    fun alignmentSettingPutsTheIconsInTheMiddleOrAtTheStart() {
        // Each call launches a new launcher, so the second reading sees the alignment saved in
        // between.
        fun iconsLeft(): Int = launch().baseBinding.taskbarView.findViewById<android.view.View>(R.id.mainItemsContainer).left
        assertTrue(iconsLeft() > 0)
        // The setting is written through a separate launcher's settings. Left alignment must then
        // put the icon container at x 0.
        launch().launcherSettings.putStringByResId(R.string.TASKBAR_ALIGNMENT, "left")
        assertEquals(0, iconsLeft())
    }

    @Test
    fun batteryMeterFollowsTheLevelThatIsPostedAndARefreshKeepsOneTaskbar() {
        // Keeps the controller so that this same launcher can be paused and resumed later.
        val controller = start()
        val launcher = controller.get()
        val manager = launcher.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // The battery property and the posted LiveData value both say 42, so the meter shows 42
        // whichever of the two sources it reads.
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 42)
        MyApplication.batteryLevel.postValue(42)
        idle()
        val taskbar = launcher.baseBinding.taskbarView
        assertEquals(42, taskbar.findViewById<BatteryMeterView>(R.id.batteryStatus).chargeLevel)

        // With the refresh flag set, a pause and resume rebuilds the taskbar. childCount 1 shows
        // that the rebuild replaced the old content instead of adding to it.
        launcher.stateHandler.setShouldRefreshTaskbar(true)
        controller.pause().resume()
        assertEquals(1, taskbar.childCount)
    }

    @Test
    fun taskViewShowsTheAccessibilityDisclosureOnceThenOffersTheRecentAppsLicence() {
        val launcher = launch()
        val taskView = launcher.baseBinding.taskbarView.findViewById<android.view.View>(R.id.desktops)
        taskView.performClick()
        // The disclosure's positive button must both record that it was seen and start
        // RecentAppsWidgetIAP.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.positiveBtn).performClick()
        assertTrue(launcher.launcherSettings.getBoolean2("hasSeenAccessibilityDisclosure", false))
        assertEquals(RecentAppsWidgetIAP::class.java.name, launcher.started().last().component?.className)

        // On the second tap no new dialog may appear: the latest dialog is the same object, and
        // the licence screen is started again.
        val dialog = ShadowDialog.getLatestDialog()
        taskView.performClick()
        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertEquals(RecentAppsWidgetIAP::class.java.name, launcher.started().last().component?.className)
    }
}
