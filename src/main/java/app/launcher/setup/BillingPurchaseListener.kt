package app.launcher.setup

import androidx.core.widget.c_2
import app.core.Logger2
import billing.PurchasesCallback
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.e_2
import com.prilazo.windix11launcherr22.launcher.Launcher

/**
 * The Launcher's billing client's purchases listener. Purchases the store reports as purchased
 * are collected into pendingNames and recorded like those of the resume query.
 */
class BillingPurchaseListener(private val launcher: Launcher) : PurchasesCallback {
    override fun onPurchases(billingResult: e_2, purchases: java.util.ArrayList<*>?) {
        Logger2.log("LauncherInAppPurchaseFlow onPurchasesUpdated responseCode=${billingResult.a}")
        // Response code 0 is OK; any other result carries no purchases to record.
        if (billingResult.a != 0 || purchases == null) return
        for (purchase in purchases) {
            if (purchase is Purchase && purchase.a() == 1) {
                launcher.pendingNames.addAll(purchase.b())
            }
        }
        launcher.runOnUiThread(c_2(launcher, 3))
    }
}
