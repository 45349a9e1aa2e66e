/*
 * Converts a performance Trace into a PerfMetric protobuf, and does the same recursively for each
 * of its subtraces. The name comes from trace.f, the start time from m's timestamp, and the
 * duration from n's elapsed minus m's elapsed. Counters, custom attributes and the non-null
 * session trackers are copied in afterwards.
 */
package app.metrics;

import androidx.annotation.NonNull;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import perfproto.PerfMetric;
import perfproto.SessionInfo;

import perfsession.SessionTracker;

public final class TraceMetricsMapper {
	public final Trace trace;

	public TraceMetricsMapper(@NonNull Trace trace) {
		this.trace = trace;
	}

	public final PerfMetric buildMetrics() {
		PerfMetric.Builder output = PerfMetric.newBuilder();
		output.setName(trace.f);
		output.setClientStartTime(trace.m.timestamp);
		// For example, an elapsed value of 1200 on m and 1500 on n gives a duration of 300.
		output.setDuration(trace.n.elapsed - trace.m.elapsed);

		for (Counter counter : trace.g.values()) {
			String name = counter.name;
			long count = counter.count.get();
			// copyOnWrite gives the builder its own copy of the message before the counter map is
			// written to directly.
			output.copyOnWrite();
			PerfMetric.mutableCounters(output.instance).put(name, count);
		}

		for (Trace subtrace : trace.j) {
			// Each subtrace gets its own mapper, so the recursion goes as deep as the traces are
			// nested.
			output.addSubtrace(new TraceMetricsMapper(subtrace).buildMetrics());
		}

		Map<String, String> attributes = trace.getAttributes();
		output.copyOnWrite();
		PerfMetric.mutableCustomAttributes(output.instance).putAll(attributes);

		List<SessionTracker> sessionTrackers;
		// The snapshot is taken while holding the monitor of trace.i, and null entries are left
		// out of it.
		synchronized (trace.i) {
			List<SessionTracker> list = new ArrayList<>();
			for (SessionTracker sessionTracker : trace.i) {
				if (sessionTracker != null) {
					list.add(sessionTracker);
				}

			}
			sessionTrackers = Collections.unmodifiableList(list);
		}
		SessionInfo[] perfSession = SessionTracker.toSessionInfos(sessionTrackers);
		// Sessions are added only when toSessionInfos returns an array rather than null.
		if (perfSession != null) {
			List<SessionInfo> sessions = Arrays.asList(perfSession);
			output.copyOnWrite();
			PerfMetric.addAllSessions(output.instance, sessions);
		}

		return output.build();
	}
}
