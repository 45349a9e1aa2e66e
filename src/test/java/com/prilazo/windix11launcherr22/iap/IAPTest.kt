/*
 * Tests the two purchase screens, IAP and RecentAppsWidgetIAP, with purchases registered through
 * b_2.addTestPurchase before each activity starts. purchase builds a Purchase from JSON with a
 * product id and an acknowledged flag. The activity reads the reported purchases at startup. From
 * them it decides whether to acknowledge, store a licence and show the restart dialog. With
 * nothing purchased, the buy button ends in a cancelled toast.
 */
package com.prilazo.windix11launcherr22.iap

import android.os.Looper
import android.view.View
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.b_2
import com.prilazo.win11xlauncher.release.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IAPTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each purchase has state 1 and a token made from the product id; only productId and
     * acknowledged differ between tests.
     */
    private fun purchase(sku: String, acknowledged: Boolean) = Purchase(
        """{"productId":"$sku","purchaseState":1,"purchaseToken":"token-$sku","acknowledged":$acknowledged}"""
    )

    /**
     * Runs after each test, so purchases added in one test are not reported in the next.
     */
    @After
    fun forgetPurchases() = b_2.clearTestPurchases()

    @Test
    fun proScreenShowsItsPagesAndItsPurchaseEndsUnpaid() {
        val iap = Robolectric.buildActivity(IAP::class.java).setup().get()
        idle()

        assertEquals(10, iap.binding.pager.adapter!!.count)
        assertEquals(10, iap.binding.bannerContainer.childCount)
        // Auto-scroll starts after 2 s and turns a page every 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100))
        assertEquals(1, iap.binding.pager.currentItem)

        iap.binding.actionButton.performClick()
        idle()
        // No purchase completes here, so the checkout ends with the cancelled toast.
        assertEquals(iap.getString(R.string.cancelled), ShadowToast.getTextOfLatestToast())
        // The checkout is reported to analytics under its event code.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("event 7 ") })
        // The cancelled checkout leaves the pro licence unset and shows no restart dialog.
        assertFalse(iap.launcherSettings.isProLicensed())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aProPurchaseTheStoreReportsIsAcknowledgedAndLicensed() {
        b_2.addTestPurchase(purchase("pro_version", false))
        val iap = Robolectric.buildActivity(IAP::class.java).setup().get()
        idle()

        // A pro_version purchase that is not yet acknowledged gets acknowledged. The pro licence
        // is then stored and the restart dialog is shown.
        assertTrue(iap.launcherSettings.isProLicensed())
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.restartLauncher))
    }

    @Test
    fun anAcknowledgedPurchaseIsNotAcknowledgedAgain() {
        b_2.addTestPurchase(purchase("pro_version", true))
        val iap = Robolectric.buildActivity(IAP::class.java).setup().get()
        idle()

        // A purchase that arrives already acknowledged takes none of that path on this screen: the
        // licence stays unset and no dialog is shown.
        assertFalse(iap.launcherSettings.isProLicensed())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun widgetScreenShowsItsPagesAndAcknowledgesItsPurchase() {
        val widget = Robolectric.buildActivity(RecentAppsWidgetIAP::class.java).setup().get()
        idle()
        // The widget screen has 3 pages, against 10 on the pro screen.
        assertEquals(3, widget.binding.pager.adapter!!.count)
        widget.binding.button.performClick()
        idle()
        assertEquals(widget.getString(R.string.cancelled), ShadowToast.getTextOfLatestToast())

        b_2.addTestPurchase(purchase("recent_apps_widget", false))
        // A second activity is built because the reported purchases are read only at startup.
        val second = Robolectric.buildActivity(RecentAppsWidgetIAP::class.java).setup().get()
        idle()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.restartLauncher))
        // Acknowledging the widget purchase brings up the restart dialog, while the
        // hasRecentAppsWidgetLicense flag read back here stays false.
        assertFalse(second.launcherSettings.getBoolean2("hasRecentAppsWidgetLicense", false))
    }
}
