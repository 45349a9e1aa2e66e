/*
 * Forwards counters and purchase events to an EventTracker built from the context. Both event
 * methods go through track, which attaches the sku as plugin_id and drops everything when tracking
 * is disabled.
 */
package app.metrics;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.tracking.EventTracker;

/**
 * Purchase and usage counters and purchase events, sent through the product-analytics client.
 */
public final class PurchaseTracker {
    public final EventTracker eventTracker;

    public PurchaseTracker(Context context) {
        this.eventTracker = new EventTracker(context);
    }

    public void increment(String counter) {
        eventTracker.increment(counter);
    }

    public void logPurchase(String sku, String price) {
        track("Purchase", sku, "price", price);
    }

    public void logStatus(String sku, String status, String reason, String code) {
        track("PurchaseStatus", sku, "status", status, "reason", reason, "code", code);
    }

    /**
     * Reads pairs as key, value, key, value; an odd trailing key is ignored. For example,
     * logStatus("s", "ok", "r", "7") sends
     * {"plugin_id":"s","status":"ok","reason":"r","code":"7"}, and a null value leaves its key
     * out, as org.json's put removes a key on null.
     */
    private void track(String event, String sku, String... pairs) {
        if (eventTracker.isTrackingDisabled()) {
            return;
        }
        try {
            JSONObject properties = new JSONObject().put("plugin_id", sku);
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                properties.put(pairs[i], pairs[i + 1]);
            }
            eventTracker.track(properties, event, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
