/*
 * Returns all recorded exit reasons for the calling app's processes, with no filter or limit.
 */
package app.ui;

import android.app.ActivityManager;

import java.util.List;

public final class ProcessExitReasons {
	public static List getProcessExitReasons(ActivityManager activityManager) {
		return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
	}
}
