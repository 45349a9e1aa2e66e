/*
 * Holds the process Runtime, the activity manager system service and a MemoryInfo that the
 * constructor fills once with getMemoryInfo, so its figures describe memory at construction time.
 */
package app.perf;

import android.app.ActivityManager;
import android.content.Context;

import util.AppLogger;

public final class MemorySampler {
    public final Runtime runtime;

    public final ActivityManager activityManager;

    public final ActivityManager.MemoryInfo memoryInfo;

    static {
        AppLogger.getInstance();
    }

    public MemorySampler(Context context) {
        this.runtime = Runtime.getRuntime();
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.memoryInfo = new ActivityManager.MemoryInfo();
        this.activityManager.getMemoryInfo(memoryInfo);
    }
}
