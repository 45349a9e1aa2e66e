/*
 * Robolectric test that changes three settings, sends a home-key intent and checks that the free
 * version has the settings reset to defaults, while the hasProLicense flag keeps them.
 */
package app.defaults

import android.content.Intent
import com.prilazo.windix11launcherr22.MyApplication
import com.prilazo.windix11launcherr22.launcher.HomeScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.prilazo.win11xlauncher.release.R

@RunWith(RobolectricTestRunner::class)
class DefaultSettingsApplierTest {
    private val settings = (RuntimeEnvironment.getApplication() as MyApplication).launcherSettings

    private fun customise() {
        settings.putStringByResId(R.string.ACCENT_COLOR, "#FF0000")
        settings.putIntByResId(R.string.RECENT_APPS_MAX_COUNT, 9)
        settings.putBooleanByResId(R.string.DESKTOP_DOUBLE_TAP_TO_SLEEP, true)
    }

    /**
     * Initialised after settings, so the launcher is running before any test changes a value.
     */
    private val home = HomeScreen.start()

    // A press of the home key while the launcher runs
    private fun resetOnce() {
        home.newIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
        HomeScreen.idle()
    }

    private fun current() = Triple(
        settings.getAccentColor(),
        settings.getIntByResId(R.string.RECENT_APPS_MAX_COUNT, 0),
        settings.getBooleanByResId(R.string.DESKTOP_DOUBLE_TAP_TO_SLEEP, true)
    )

    @Test
    fun theFreeVersionGetsItsSettingsPutBackButProKeepsThem() {
        customise()
        resetOnce()
        // Defaults after the reset: accent #1976D2, recent-apps maximum 25, double tap false. The
        // fallbacks in current(), 0 and true, differ from the last two, so those cannot pass just
        // by being absent.
        assertEquals(Triple("#1976D2", 25, false), current())

        customise()
        // Set before the second reset; with it the customised #FF0000, 9 and true survive.
        settings.putBoolean2("hasProLicense", true)
        resetOnce()
        assertEquals(Triple("#FF0000", 9, true), current())
    }
}
