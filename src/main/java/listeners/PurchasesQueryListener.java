/*
 * Purchases-query callback that walks the returned list and hands each qualifying Purchase back to
 * the iap object given at construction.
 */
package listeners;

import java.util.List;

import billing.PurchasesResponseCallback;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.e_2;
import com.prilazo.windix11launcherr22.iap.RecentAppsWidgetIAP;

/**
 * Acknowledges, on the recent-apps-widget screen, each purchase the store reports as purchased and not
 * yet acknowledged.
 */
public final class PurchasesQueryListener implements PurchasesResponseCallback {
    public final RecentAppsWidgetIAP iap;

    public PurchasesQueryListener(RecentAppsWidgetIAP iap) {
        this.iap = iap;
    }

    @Override
    public void onPurchasesResponse(e_2 billingResult, List purchases) {
        // Nothing is done unless billingResult.a is 0; an empty list also leaves iap untouched.
        if (billingResult.a == 0) {
            for (Object item : purchases) {
                Purchase purchase = (Purchase) item;
                // optBoolean falls back to true, so a purchase with no "acknowledged" key is
                // skipped, and one already acknowledged is never sent again.
                if (purchase.a() == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                    iap.acknowledgePurchase(purchase);
                }
            }
        }
    }
}
