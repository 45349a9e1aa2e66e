/*
 * One callback object holds a single captured value, c, and each interface method casts c to the
 * type that method needs, so an instance only works for the callback it was built for. The billing
 * callbacks treat c as the pro-version purchase screen: SKU results fill its map keyed by SKU, and
 * purchase results either acknowledge pending purchases or log the failure. The other methods
 * queue or pass values through a handler chain under its lock, log a review event, check whether
 * the accessibility service is enabled and start it, wrap a config result in a finished task, run
 * a storage task, or pass work on to other helpers.
 */
package com.applovin.exoplayer2.a;

import app.accessibility.AppUtils;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.launcher.base.AdSupportedActivity;
import app.launcher.base.BaseActivity;

import billing.PurchasesCallback;
import billing.SkuDetailsCallback;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.applovin.exoplayer2.i.k_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.iap.IAP;
import com.prilazo.windix11launcherr22.services.RecentKeyService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.core.Logger2;

import inject.EmptyHandler;
import inject.ProviderHandler;

import installations.TokenResult;

import playtasks.CompletionListener;
import playtasks.PlayTask;

import provider.LazyValue;

import registry.HandlerChain;

import storage.StorageTask;


import sync.TransactionGuard;
import kotlin.jvm.internal.Intrinsics;

public final class n0_2 implements p_2.a_2, SuccessContinuation, ActivityResultCallback, PurchasesCallback,
        com.applovin.exoplayer2.c.i_2.a_2, CompletionListener, SkuDetailsCallback, TransactionGuard.Section, ProviderHandler {
    /**
     * Captured target. Its runtime type must match the cast in whichever method is called, or that
     * cast throws ClassCastException.
     */
    public final Object c;

    public n0_2(Object obj) {
        this.c = obj;
    }

    @Override
    public void onSkuDetails(com.android.billingclient.api.e_2 billingResult, ArrayList arrayList) {
        IAP iap = (IAP) this.c;
        Intrinsics.checkNotNullParameter(iap, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only code 0 with a non-null list touches the map. Any other code, or a null list, leaves
        // the existing entries as they are.
        if (billingResult.a == 0 && arrayList != null) {
            arrayList.size();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                SkuDetails skuDetails = (SkuDetails) it.next();
                HashMap<String, SkuDetails> hashMap = iap.skuDetailsMap;
                String sku = skuDetails.a();
                Intrinsics.checkNotNullExpressionValue(sku, "skuDetails.sku");
                // A later entry with the same SKU overwrites the earlier one, so the map keeps one
                // details object per SKU.
                hashMap.put(sku, skuDetails);
                skuDetails.a();
                skuDetails.toString();
            }
        }
    }

    @Override
    public void onPurchases(com.android.billingclient.api.e_2 billingResult, ArrayList arrayList) {
        IAP iap = (IAP) this.c;
        Intrinsics.checkNotNullParameter(iap, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.a;
        // Code 0 with a null list falls through to the last branch and is logged as "Other reason"
        // with code "0". Code 1 is handled as a user cancellation. Any other code is logged with
        // its number: code 7, for example, produces "Error responseCode: 7".
        if (responseCode == 0 && arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // purchased but not yet acknowledged
                if (purchase.a() == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                    iap.acknowledgePurchase(purchase);
                }
            }
        } else if (responseCode == 1) {
            AppUtils.showToastRes(R.string.cancelled, iap);
            iap.getAnalyticsHandler().tracker.logFailure("pro_version", "User cancelled");
            iap.getAnalyticsHandler().store.logStatus("pro_version", "failed", "User Cancelled", String.valueOf(responseCode));
            // Only the cancellation branch increments TotalPurchaseFailed. The other failure
            // branch logs the failure but adds nothing to the counter.
            iap.getAnalyticsHandler().store.increment("TotalPurchaseFailed");
        } else {
            iap.getAnalyticsHandler().store.logStatus("pro_version", "failed", "Other reason", String.valueOf(responseCode));
            iap.getAnalyticsHandler().tracker.logFailure("pro_version", "Error responseCode: " + responseCode);
        }
    }

    @Override
    public void handle(LazyValue value) {
        HandlerChain chain = (HandlerChain) this.c;
        // The lock on the chain keeps the handler check, the queueing and the dispatch together,
        // relative to other code that synchronizes on the same chain.
        synchronized (chain) {
            // While the chain's handler is an EmptyHandler, the value is also stored in pending.
            // It goes to the current handler either way.
            if (chain.handler instanceof EmptyHandler) {
                chain.pending.add(value);
            }
            chain.handler.handle(value);
        }
    }

    @Override
    public void onCompleted(PlayTask playTask) {
        AdSupportedActivity activity = (BaseActivity) this.c;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(playTask, "it");
        // The task is never inspected, so "Reviewed" is logged whether the review flow succeeded
        // or failed.
        activity.getAnalyticsHandler().tracker.logEvent("Reviewed");
    }

    @Override
    public void onActivityResult(Object obj) {
        BaseActivity baseActivity = (BaseActivity) this.c;
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        Logger2.log("accessibilityPermissionResult");
        Logger2.log("accessibilityPermissionResult RESULT_OK ");
        // The enabled-services setting lists entries as "package/class", so the expected entry is
        // built in the same form from the package name and the service's canonical name.
        String serviceName = baseActivity.getPackageName() + '/' + RecentKeyService.class.getCanonicalName();
        int accessibilityEnabled = 0;
        try {
            // If the setting is missing, the stack trace is printed and accessibilityEnabled stays
            // 0, so the service is treated as not enabled.
            accessibilityEnabled = Settings.Secure.getInt(baseActivity.getContentResolver(), "accessibility_enabled");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        boolean serviceEnabled = false;
        boolean found = false;
        // The enabled-services setting is a colon-separated list, so the splitter breaks it on
        // ':'.
        TextUtils.SimpleStringSplitter simpleStringSplitter = new TextUtils.SimpleStringSplitter(':');
        // look for this app's service among the enabled accessibility services
        if (accessibilityEnabled == 1) {
            String string = Settings.Secure.getString(baseActivity.getContentResolver(), "enabled_accessibility_services");
            if (string != null) {
                simpleStringSplitter.setString(string);
                while (true) {
                    if (!simpleStringSplitter.hasNext()) {
                        break;
                    } else if (kotlin.text.StringsKt.equals(simpleStringSplitter.next(), serviceName, true)) {
                        found = true;
                        break;
                    }
                }
            }
            // A null services string leaves found false, so the service counts as disabled.
            serviceEnabled = found;
        }
        if (serviceEnabled) {
            Intent intent = new Intent(baseActivity, RecentKeyService.class);
            intent.putExtra("control", 0);
            baseActivity.startService(intent);
        } else {
            // Reached when accessibility is off, the setting is missing, or this service is not in
            // the enabled list.
            AppUtils.showToastRes(R.string.accessibility_permission_not_enabled, baseActivity);
        }
    }

    @Override
    public Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 configResult = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.c;
        TokenResult tokenResult = (TokenResult) obj;
        int[] values = com.google.firebase.remoteconfig.internal.a_2.j;
        // The token result is not used. The returned task is already complete and carries the
        // captured config result, so the next step runs without waiting.
        return Tasks.forResult(configResult);
    }

    @Override
    public Object execute() {
        // Runs the captured storage task on the calling thread and returns whatever it produces.
        return ((StorageTask) this.c).perform();
    }

    @Override
    public void invoke(Object obj) {
        a_2.m((b_2.a_2) c, (b_2) obj);
    }

    @Override
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        ((com.applovin.exoplayer2.i.d_2) c).a((k_2) buffer);
    }
}
