/*
 * Reacts to the billing result passed to onAcknowledged for a RecentAppsWidgetIAP owner. Only when
 * billingResult.a is 0 does it post an ErrorCallback in mode 1 to the owner activity's UI thread;
 * any other value does nothing.
 */
package app.iap.ui;

import android.app.Activity;

import billing.BillingResultListener;

import callbacks.ErrorCallback;

import com.android.billingclient.api.Purchase;
import com.prilazo.windix11launcherr22.iap.RecentAppsWidgetIAP;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseAcknowledgeListener implements BillingResultListener {
    public final RecentAppsWidgetIAP owner;
    public final Purchase purchase;

    public PurchaseAcknowledgeListener(RecentAppsWidgetIAP owner, Purchase purchase) {
        this.owner = owner;
        this.purchase = purchase;
    }

    @Override
    public final void onAcknowledged(com.android.billingclient.api.e_2 billingResult) {
        final Activity owner = this.owner;
        final Purchase purchase = this.purchase;
        final int i = RecentAppsWidgetIAP.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.a == 0) {
            // runOnUiThread runs the callback at once when already on the UI thread and otherwise
            // posts it there.
            owner.runOnUiThread(new ErrorCallback(owner, 1));
        }
    }
}
