/*
 * Provides a process-wide logger through getInstance. Creating it for the first time also fills
 * the shared CommonUtils.instance slot. Each log method checks enabled first, and enabled starts
 * false.
 */
package util;

import java.util.Locale;

public final class AppLogger {
    public static volatile AppLogger instance;
    public final CommonUtils delegate;
    public boolean enabled;

    public AppLogger() {
        this.enabled = false;
        CommonUtils shared;
        // Locking on CommonUtils.class keeps two threads from each creating a CommonUtils for the
        // shared slot at the same time.
        synchronized (CommonUtils.class) {
            if (CommonUtils.instance == null) {
                CommonUtils.instance = new CommonUtils();
            }
            shared = CommonUtils.instance;
        }
        this.delegate = shared;
    }

    public static AppLogger getInstance() {
        // Uses double-checked locking. The volatile field lets the unlocked first check see a
        // fully built logger, and the second check under the lock stops two threads from both
        // constructing one.
        if (instance == null) {
            synchronized (AppLogger.class) {
                if (instance == null) {
                    instance = new AppLogger();
                }
            }
        }
        return instance;
    }

    public final void logVerbose() {
        if (enabled) {
        }
    }

    public final void logDebug(String format, Object... args) {
        if (enabled) {
            // The message is formatted but the result is not used.
            String.format(Locale.ENGLISH, format, args);
        }
    }

    public final void logInfo(String format, Object... args) {
        if (enabled) {
            String.format(Locale.ENGLISH, format, args);
        }
    }

    public final void logWarning(String format, Object... args) {
        if (enabled) {
            String.format(Locale.ENGLISH, format, args);
        }
    }

    public final void logReset() {
        if (enabled) {
        }
    }

    public final void logError(String format, Object... args) {
        if (enabled) {
            String.format(Locale.ENGLISH, format, args);
        }
    }
}
