/*
 * Handles purchase results for the recent-apps widget purchase screen. It acknowledges purchases
 * that are complete but unacknowledged, and logs cancellations and other failures under the
 * "recent_apps_widget" key. The other methods pass the captured object to a_2.I, or return the
 * captured object's a method applied to a time value.
 */
package com.applovin.exoplayer2.a;

import app.accessibility.AppUtils;

import billing.PurchasesCallback;

import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.l.p_2;
import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.iap.RecentAppsWidgetIAP;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class q_2 implements p_2.a_2, com.applovin.exoplayer2.e.a_2.d_2, PurchasesCallback {
    /**
     * Captured target, cast differently by each method. onPurchases needs the widget purchase
     * screen, invoke a b_2.a_2, and timeUsToTargetTime a com.applovin.exoplayer2.e.p_2.
     */
    public final Object c;

    public q_2(Object obj) {
        this.c = obj;
    }

    @Override
    public final void onPurchases(com.android.billingclient.api.e_2 billingResult, ArrayList arrayList) {
        RecentAppsWidgetIAP recentAppsWidgetIAP = (RecentAppsWidgetIAP) this.c;
        int defaultIndex = RecentAppsWidgetIAP.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(recentAppsWidgetIAP, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.a;
        // Code 0 with a non-null list acknowledges qualifying purchases. Code 0 with a null list
        // drops to the last branch and is logged as "Other reason" with code "0".
        if (responseCode == 0 && arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // purchased but not yet acknowledged
                if (purchase.a() == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                    recentAppsWidgetIAP.acknowledgePurchase(purchase);
                }
            }
        } else if (responseCode == 1) {
            // A cancellation here shows a toast and writes two log entries but increments no
            // failure counter.
            AppUtils.showToastRes(R.string.cancelled, recentAppsWidgetIAP);
            recentAppsWidgetIAP.getAnalyticsHandler().store.logStatus("recent_apps_widget", "failed", "User Cancelled", String.valueOf(responseCode));
            recentAppsWidgetIAP.getAnalyticsHandler().tracker.logFailure("recent_apps_widget", "User cancelled");
        } else {
            recentAppsWidgetIAP.getAnalyticsHandler().store.logStatus("recent_apps_widget", "failed", "Other reason", String.valueOf(responseCode));
            recentAppsWidgetIAP.getAnalyticsHandler().tracker.logFailure("recent_apps_widget", "Error responseCode: " + responseCode);
        }
    }

    @Override
    public final void invoke(Object obj) {
        a_2.I((b_2.a_2) c, (b_2) obj);
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        // The result comes entirely from the captured object's a method, given the same
        // microsecond value.
        return ((com.applovin.exoplayer2.e.p_2) this.c).a(timeUs);
    }
}
