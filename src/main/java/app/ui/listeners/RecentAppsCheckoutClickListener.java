/*
 * Holds one untyped object whose type depends on kind. Kind 0 and the default kind each just
 * dismiss a dialog, while kind 1 starts a purchase for the recent-apps widget. The purchase path
 * logs an analytics event and increments a checkout counter. It then sends a CheckOut event unless
 * tracking is off, and passes the widget's cached SkuDetails to its billing client.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.prilazo.windix11launcherr22.iap.RecentAppsWidgetIAP;

import java.util.ArrayList;

import analytics.AnalyticsLogger;
import app.metrics.PurchaseTracker;
import app.recyclebin.ui.RecycleBinPropertiesDialog;
import app.tracking.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class RecentAppsCheckoutClickListener implements View.OnClickListener {

  public final int kind;

  public final Object first;

  public RecentAppsCheckoutClickListener(final Object first, int kind) {
    this.kind = kind;
    this.first = first;
  }


  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        final Dialog dialog = (Dialog) this.first;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
        break;
      }
      case 1: {
        final RecentAppsWidgetIAP widget = (RecentAppsWidgetIAP) this.first;
        Intrinsics.checkNotNullParameter(widget, "this$0");
        AnalyticsLogger tracker = widget.getAnalyticsHandler().tracker;
        tracker.getClass();
        Bundle params = new Bundle();
        params.putString("item_id", "recent_apps_widget");
        // The event carries an item_id that names the widget.
        tracker.logEvent(7, params);
        PurchaseTracker store = widget.getAnalyticsHandler().store;
        // The counter goes up before the JSON event is built, so it stays incremented even if the
        // JSON step below fails.
        store.increment("TotalCheckOuts");

        try {
          JSONObject prm = new JSONObject();
          prm.put("plugin_id", "recent_apps_widget");
          EventTracker eventTracker = (EventTracker) store.eventTracker;
          if (!eventTracker.isTrackingDisabled()) {
            eventTracker.track(prm, "CheckOut", false);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }

        // The key must match the one used when skuDetailsMap was filled; a missing entry yields
        // null.
        SkuDetails sku = widget.skuDetailsMap.get("recent_apps_widget");

        try {
          Intrinsics.checkNotNull(sku);
          sku.a();
          sku.toString();
          com.android.billingclient.api.c_2.a_2 builder = new com.android.billingclient.api.c_2.a_2();
          ArrayList list = new ArrayList();
          list.add(sku);
          builder.a = list;
          com.android.billingclient.api.c_2 param = builder.a();
          com.android.billingclient.api.b_2 client = widget.billingClient;
          Intrinsics.checkNotNull(client);
          client.d(widget, param);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      }
      default: {
        // The cast demands a RecycleBinPropertiesDialog even though only Dialog methods are used.
        final Dialog dialog = (RecycleBinPropertiesDialog) this.first;
        int DEFAULT_MODE = RecycleBinPropertiesDialog.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
      }
    }
  }
}
