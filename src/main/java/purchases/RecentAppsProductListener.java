/*
 * SKU-details callback that fills the iap object's skuDetailsMap with each SkuDetails it receives,
 * keyed by that object's a().
 */
package purchases;

import java.util.ArrayList;

import billing.SkuDetailsCallback;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.e_2;
import com.prilazo.windix11launcherr22.iap.RecentAppsWidgetIAP;

/**
 * Keeps the product details the store reports for the recent-apps-widget screen, keyed by SKU.
 */
public final class RecentAppsProductListener implements SkuDetailsCallback {
    public final RecentAppsWidgetIAP iap;

    public RecentAppsProductListener(RecentAppsWidgetIAP iap) {
        this.iap = iap;
    }

    @Override
    public void onSkuDetails(e_2 billingResult, ArrayList skuDetails) {
        // Nothing is stored unless billingResult.a is 0 and the list is not null.
        if (billingResult.a == 0 && skuDetails != null) {
            for (Object details : skuDetails) {
                // put replaces an existing entry with the same key, so a repeated query leaves one
                // entry per key.
                iap.skuDetailsMap.put(((SkuDetails) details).a(), (SkuDetails) details);
            }
        }
    }
}
