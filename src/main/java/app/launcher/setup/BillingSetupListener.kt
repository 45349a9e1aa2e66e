/*
 * Handles billing-client setup results for the launcher. A response code of 0 logs success and
 * passes an f0_2 built from the launcher to the client's e method. Any other code posts a_2 to the
 * UI thread, and a disconnect hands a fresh listener of this class to the client's g method.
 */
package app.launcher.setup

import android.annotation.SuppressLint
import androidx.core.widget.a_2
import app.core.Logger2
import app.io.BillingClientListener
import com.android.billingclient.api.BillingResult
import com.applovin.exoplayer2.a.f0_2
import com.prilazo.windix11launcherr22.launcher.Launcher

class BillingSetupListener(private val launcher: Launcher) : BillingClientListener {
    @SuppressLint("TimberArgCount")
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            Logger2.log("LauncherInAppPurchaseFlow onBillingSetupFinished " +
                    " BillingClient : OK")
            launcher.billingClient!!.e(
                f0_2(
                    launcher
                )
            )
        } else {
            Logger2.log(
                "LauncherInAppPurchaseFlow onBillingSetupFinished " +
                        "BillingClient : Not OK"
            )
            launcher.runOnUiThread(a_2(
                launcher,
                1
            ))
        }
    }

    override fun onBillingServiceDisconnected() {
        Logger2.log("LauncherInAppPurchaseFlow onBillingServiceDisconnected")
        // billingClient must be non-null here and in the success branch, or the !! throws.
        launcher.billingClient!!.g(
            BillingSetupListener(
                launcher
            )
        )
    }
}
