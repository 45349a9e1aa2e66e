/*
 * Records the recent-apps widget purchase with the analytics handler and shows the success dialog.
 * activity must be a RecentAppsWidgetIAP, because run casts it.
 */
package callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import app.ui.DialogWindowHelper;
import app.ui.listeners.MediumIconsClickListener;

import com.android.billingclient.api.SkuDetails;
import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.iap.RecentAppsWidgetIAP;

/**
 * Posted once the recent-apps-widget purchase is acknowledged (kind 1): logs the purchase and shows the
 * modal success dialog whose button restarts the launcher.
 */
public final class ErrorCallback implements Runnable {
    public final Activity activity;
    public final int kind;

    public ErrorCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The cast throws ClassCastException for any other activity.
        RecentAppsWidgetIAP iap = (RecentAppsWidgetIAP) activity;
        String sku = "recent_apps_widget";
        SkuDetails skuDetails = iap.skuDetailsMap.get(sku);
        // The price comes from the cached SKU details' JSON; if those details were never loaded,
        // null is logged as the price.
        iap.analyticsHandler.store.logPurchase(sku, skuDetails != null ? skuDetails.b.optString("price") : null);
        Bundle bundle = new Bundle();
        bundle.putString("item_id", sku);
        iap.analyticsHandler.tracker.sendEvent(8, bundle);
        Dialog dialog = new Dialog(iap);
        dialog.requestWindowFeature(1);
        // Both back and outside taps are blocked, so the restart button is the only way out of the
        // dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.success_purchase_plugin);
        dialog.findViewById(R.id.restartLauncher).setOnClickListener(new MediumIconsClickListener(1, dialog, iap));
        DialogWindowHelper.applyWindowStyle(dialog, iap, Boolean.FALSE, Boolean.TRUE);
    }
}
