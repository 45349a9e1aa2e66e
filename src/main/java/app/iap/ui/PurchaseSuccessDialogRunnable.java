/*
 * Records a pro_version purchase and then builds the post-purchase dialog. Price logging sits in
 * its own try, so a failure there still lets the analytics event and the dialog go ahead. The
 * dialog can be left only through the restartLauncher button, whose MenuActionClickListener
 * receives both the dialog and the IAP activity.
 */
package app.iap.ui;

import android.app.Dialog;
import android.os.Bundle;

import analytics.AnalyticsLogger;

import app.ui.DialogWindowHelper;
import app.ui.listeners.MenuActionClickListener;

import com.android.billingclient.api.SkuDetails;
import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.iap.IAP;

import app.metrics.PurchaseTracker;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseSuccessDialogRunnable implements Runnable {
    public final IAP iap;

    public PurchaseSuccessDialogRunnable(IAP iap) {
        this.iap = iap;
    }

    @Override
    public final void run() {
        final IAP iap = this.iap;
        final int i = IAP.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(iap, "this$0");
        try {
            PurchaseTracker purchaseTracker = iap.analyticsHandler.store;
            String str = "pro_version";
            SkuDetails skuDetails = iap.skuDetailsMap.get(str);
            // When no SkuDetails is cached for pro_version, the price is passed as null rather
            // than skipping the log.
            purchaseTracker.logPurchase(str, skuDetails != null ? skuDetails.b.optString("price") : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsLogger analyticsLogger = iap.analyticsHandler.tracker;
        analyticsLogger.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "pro_version");
        analyticsLogger.sendEvent(8, bundle);
        final Dialog dialog = new Dialog(iap);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView or
        // Android throws.
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.success_purchase_plugin);
        dialog.findViewById(R.id.restartLauncher).setOnClickListener(new MenuActionClickListener(1, dialog, iap));
        DialogWindowHelper.applyWindowStyle(dialog, iap, Boolean.FALSE, Boolean.TRUE);
    }
}
