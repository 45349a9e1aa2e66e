/*
 * Checks that a battery-changed broadcast sent through the application reaches
 * MyApplication.batteryLevel. The broadcast is delivered on the main looper, so the looper is
 * idled before the value is read; otherwise the receiver would not yet have run.
 */
package com.prilazo.windix11launcherr22.receivers

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import com.prilazo.windix11launcherr22.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatteryReceiverTest {
    @Test
    fun theBatteryLevelReachesTheApplication() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(42, MyApplication.batteryLevel.value)
    }
}
