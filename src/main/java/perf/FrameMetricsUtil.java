/*
 * Copies a FrameCounters' total, slow and frozen frame counts onto a performance trace as metrics.
 */
package perf;

import com.google.firebase.perf.metrics.Trace;

import app.metrics.FrameCounters;
import util.AppLogger;

public final class FrameMetricsUtil {

    public static final AppLogger logger = AppLogger.getInstance();

    public static void putFrameCounters(Trace trace, FrameCounters frameCounters) {
        int i = frameCounters.total;
        // Each metric is written only when its count is above zero, so a trace with no slow frames
        // gets no slow-frame metric at all.
        if (i > 0) {
            trace.putMetric("_fr_tot", (long) i);
        }
        i = frameCounters.slow;
        if (i > 0) {
            trace.putMetric("_fr_slo", (long) i);
        }
        i = frameCounters.frozen;
        if (i > 0) {
            trace.putMetric("_fr_fzn", (long) i);
        }
        AppLogger appLogger = logger;
        String traceName = trace.f;
        appLogger.logVerbose();
    }
}
