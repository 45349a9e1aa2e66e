// Stand-in for the product-analytics client the app reports purchase events and counters to (an outside
// service that isn't here): tracking is on, and each event and counter step is written to the log.
package app.tracking;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public final class EventTracker {
    public EventTracker(Context context) {
    }

    public boolean isTrackingDisabled() {
        return false;
    }

    public void track(JSONObject properties, String event, boolean automatic) {
        Log.i("EventTracker", "event " + event + " " + properties);
    }

    public void increment(String counter) {
        Log.i("EventTracker", "increment " + counter);
    }
}
