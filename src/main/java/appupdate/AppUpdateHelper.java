package appupdate;

import android.content.Context;

/**
 * Holds the application context for the in-app update's install-state listeners.
 */
public final class AppUpdateHelper {
    public final Context context;

    public AppUpdateHelper(Context context) {
        this.context = context;
    }
}
