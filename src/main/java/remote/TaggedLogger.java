package remote;

import android.util.Log;

import java.util.Locale;

/**
 * Logs the in-app update and review steps under one tag, formatting the message with its arguments.
 */
public final class TaggedLogger {
    public final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }

    /** Logs at an android.util.Log priority (4 info, 6 error). */
    public void log(int priority, String format, Object... args) {
        Log.println(priority, "PlayCore", tag + " : " + String.format(Locale.US, format, args));
    }

    public void error(String format, Object... args) {
        log(Log.ERROR, format, args);
    }
}
