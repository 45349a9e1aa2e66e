/*
 * Handles billing setup callbacks for an IAP. When the result's a is 0, it queries the
 * "pro_version" and "recent_apps_widget" ids as type "inapp", with an n0_2 built on iap as the
 * callback. It then posts ActivityUiTask(iap, 1) to the UI thread. On disconnect, it hands a fresh
 * listener for the same iap to the client's g.
 */
package app.iap.ui

import billing.BillingClientListener
import com.android.billingclient.api.e_2
import com.android.billingclient.api.f_2
import com.applovin.exoplayer2.a.n0_2
import com.prilazo.windix11launcherr22.iap.IAP
import uitasks.ActivityUiTask

/**
 * This Class listeners for the IAP
 * @param iap The Iap Object
 */
class IapSetupListener(private val iap: IAP) : BillingClientListener {
    override fun onBillingSetupFinished(billingResult: e_2) {
        if (billingResult.a == 0) {

            /* Query the in-app products */
            val skuList = ArrayList<String>()
            skuList.add("pro_version")
            skuList.add("recent_apps_widget")
            val paramsBuilder = f_2.a_2()
            paramsBuilder.b = ArrayList(skuList)
            paramsBuilder.a = "inapp"
            val params = paramsBuilder.a()
            // With no billingClient the query is skipped, but the UI task below still runs.
            iap.billingClient?.f(params, n0_2(iap))

            /* Run On Main Thread */
            iap.runOnUiThread(ActivityUiTask(iap, 1))
        }
    }

    override fun onBillingServiceDisconnected() {
        iap.billingClient?.g(IapSetupListener(iap))
    }
}
