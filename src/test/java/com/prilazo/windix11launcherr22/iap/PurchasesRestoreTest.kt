/*
 * Checks that starting the Launcher reads the purchases the store reports and stores their
 * licences in LauncherSettings. It also checks what those licences unlock. startLauncher builds
 * and resumes a Launcher, runs the main looper so the purchase query's callbacks land, and returns
 * a fresh LauncherSettings to read from. Purchases are registered before each start and cleared
 * after each test.
 */
package com.prilazo.windix11launcherr22.iap

import android.os.Looper
import app.launcher.storage.LauncherSettings
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.b_2
import com.prilazo.windix11launcherr22.launcher.Launcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.prilazo.windix11launcherr22.services.RecentKeyService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PurchasesRestoreTest {
    private fun startLauncher(): LauncherSettings {
        Robolectric.buildActivity(Launcher::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // A new LauncherSettings reads back whatever the Launcher stored.
        return LauncherSettings(RuntimeEnvironment.getApplication())
    }

    @After
    fun forgetPurchases() = b_2.clearTestPurchases()

    @Test
    fun launcherResumeRecordsTheLicencesOfThePurchasesTheStoreReports() {
        // A single purchase can list several products under productIds, and each product in the
        // list produces its own licence.
        b_2.addTestPurchase(Purchase(
            """{"productIds":["pro_version","recent_apps_widget"],"purchaseState":1,"purchaseToken":"t","acknowledged":true}"""
        ))

        val settings = startLauncher()
        assertTrue(settings.isProLicensed())
        assertTrue(settings.getBoolean2("hasRecentAppsWidgetLicense", false))
    }

    @Test
    fun withBothLicencesTheAccessibilityGrantStartsTheRecentKeysService() {
        b_2.addTestPurchase(Purchase(
            """{"productIds":["pro_version","recent_apps_widget"],"purchaseState":1,"purchaseToken":"t","acknowledged":true}"""
        ))
        // This first Launcher stores both licences, so the Launcher built below starts with them
        // already in place.
        startLauncher()
        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        launcher.externalActions.enableRecentKeys(launcher)
        val request = shadowOf(launcher).nextStartedActivityForResult
        // enableRecentKeys starts an activity for a result under request code 101, which
        // receiveResult answers below.
        assertEquals(101, request.requestCode)

        val app = RuntimeEnvironment.getApplication()
        // Before the result comes back, accessibility is marked on and RecentKeyService is listed
        // as enabled, in the package/class form this secure setting holds. This way the check made
        // on the result finds the service granted.
        android.provider.Settings.Secure.putInt(app.contentResolver, "accessibility_enabled", 1)
        android.provider.Settings.Secure.putString(app.contentResolver, "enabled_accessibility_services",
            app.packageName + "/" + RecentKeyService::class.java.name)
        shadowOf(launcher).receiveResult(request.intent, android.app.Activity.RESULT_OK, null)
        // With both licences, a successful result starts RecentKeyService.
        assertEquals(RecentKeyService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun withNothingPurchasedTheLauncherStaysFree() {
        val settings = startLauncher()
        // With no purchase registered, neither flag is written, so both read back their false
        // defaults.
        assertFalse(settings.isProLicensed())
        assertFalse(settings.getBoolean2("hasRecentAppsWidgetLicense", false))
    }
}
