/*
 * Wraps an OkHttp callback so that each call records network timing before the wrapped callback
 * runs. On failure it sets the URL, method, start time and elapsed time and sends the metrics. On
 * a response it passes the response, the metrics and the start and end times to
 * FirebasePerfOkHttpClient, then delegates.
 */
package net.evnorex.http;

import metrics.HttpMetrics;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import transport.MetricsSink;
import perf.ClockSnapshot;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Wraps a {@link Callback}. Records and sends metrics when the {@link #onFailure} and {@link
 * #onResponse} methods are called.
 */
public final class PerfCallback implements Callback {
  public final Callback delegate;
  public final HttpMetrics metrics;
  public final long startTime;
  public final ClockSnapshot timer;

  public PerfCallback(
      Callback delegate,
      MetricsSink networkRequestMetricsSink,
      ClockSnapshot timer,
      long startTimeMicros) {
    this.delegate = delegate;
    // Each wrapper builds its own metrics record on the given sink, so the values written here
    // belong to one call.
    metrics = new HttpMetrics(networkRequestMetricsSink);
    this.startTime = startTimeMicros;
    this.timer = timer;
  }

  @Override
  public final void onFailure(Call call, IOException e) {
    Request request = call.request();
    if (request != null) {
      HttpUrl url = request.url();
      if (url != null) {
        metrics.setUrl(url.url().toString());
      }
      if (request.method() != null) {
        metrics.setMethod(request.method());
      }
    }
    metrics.setStartTime(startTime);
    metrics.setTimeToComplete(timer.elapsedMicrosSinceNow());
    // The metrics are sent before delegating, so they are sent even if the wrapped onFailure
    // throws.
    PerfHelper.sendMetrics(metrics);
    delegate.onFailure(call, e);
  }

  @Override
  public final void onResponse(Call call, Response response) throws IOException {
    // The end time is read before the helper and the wrapped callback run, so their own work is
    // left out of the measured time.
    final long endTime = timer.elapsedMicrosSinceNow();
    FirebasePerfOkHttpClient.a(response, metrics, startTime, endTime);
    delegate.onResponse(call, response);
  }
}
