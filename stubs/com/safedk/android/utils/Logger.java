// Stand-in for SafeDK's Logger, which the SafeDK build plugin injects into apps and which no registry
// serves: it writes the message to the log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
