/*
 * Routes a click to one of three actions chosen by type, casting target to the class that action
 * needs. Type 0 treats target as IAP: it sends an analytics event, bumps the TotalCheckOuts
 * counter and tracks a CheckOut event. It then wraps the pro_version SkuDetails in a one-item list
 * and passes the built params to billingClient.d. Type 1 dismisses a TaskProgressDialog's cancel
 * dialog, and any other type dismisses a PropertiesDialog.
 */
package app.iap.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsLogger;

import app.filemanager.TaskProgressDialog;
import app.properties.PropertiesDialog;

import com.android.billingclient.api.SkuDetails;
import com.prilazo.windix11launcherr22.iap.IAP;

import app.tracking.EventTracker;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.metrics.PurchaseTracker;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0, 1, or any other value for the default.
     */
    public final int type;
    /**
     * Must be an IAP for type 0, a TaskProgressDialog for type 1 and a PropertiesDialog otherwise,
     * or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public ButtonClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                IAP iap = (IAP) this.target;
                Intrinsics.checkNotNullParameter(iap, "this$0");
                AnalyticsLogger analyticsLogger = iap.analyticsHandler.tracker;
                analyticsLogger.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("item_id", "pro_version");
                analyticsLogger.sendEvent(7, bundle);
                PurchaseTracker purchaseTracker = iap.analyticsHandler.store;
                // The counter rises before any billing step, so it counts every click even when
                // the purchase steps below fail.
                purchaseTracker.increment("TotalCheckOuts");
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("plugin_id", "pro_version");
                    EventTracker eventTracker = purchaseTracker.eventTracker;
                    // When tracking is disabled the CheckOut event is skipped, but the counter
                    // above has already been incremented.
                    if (!eventTracker.isTrackingDisabled()) {
                        eventTracker.track(jSONObject, "CheckOut", false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Null when the map has no pro_version entry; checkNotNull then throws inside the
                // try, and the catch ends the click.
                SkuDetails skuDetails = iap.skuDetailsMap.get("pro_version");
                try {
                    Intrinsics.checkNotNull(skuDetails);
                    skuDetails.a();
                    skuDetails.toString();
                    com.android.billingclient.api.c_2.a_2 paramsBuilder = new com.android.billingclient.api.c_2.a_2();
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(skuDetails);
                    paramsBuilder.a = arrayList;
                    com.android.billingclient.api.c_2 params = paramsBuilder.a();
                    com.android.billingclient.api.b_2 billingClient = iap.billingClient;
                    Intrinsics.checkNotNull(billingClient);
                    billingClient.d(iap, params);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 1:
                TaskProgressDialog taskProgressDialog = (TaskProgressDialog) this.target;
                int i = TaskProgressDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(taskProgressDialog, "this$0");
                Dialog dialog = taskProgressDialog.getCancelDialog();
                // This sits outside any try, so a null cancel dialog throws NullPointerException
                // out of the click handler.
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                return;
            default:
                Dialog propertiesDialog = (PropertiesDialog) this.target;
                int i2 = PropertiesDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(propertiesDialog, "this$0");
                propertiesDialog.dismiss();
                return;
        }
    }
}
