/*
 * Stamps the completion time, the status code and, when the response supplies them, the content
 * length and type onto the metrics, finishes them, and only then runs the wrapped handler.
 */
package net.evnorex.http;

import metrics.HttpMetrics;
import perf.ClockSnapshot;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

/**
 * Wraps a {@link ResponseHandler}. Records metrics during its {@link #handleResponse(HttpResponse)}
 * method.
 */
public final class PerfResponseHandler<T> implements ResponseHandler<T> {
  public final ResponseHandler<? extends T> delegate;
  public final ClockSnapshot timer;
  public final HttpMetrics metrics;

  public PerfResponseHandler(
      ResponseHandler<? extends T> delegate,
      ClockSnapshot timer,
      HttpMetrics metrics) {
    this.delegate = delegate;
    this.timer = timer;
    this.metrics = metrics;
  }

  @Override
  public final T handleResponse(HttpResponse httpResponse) throws IOException {
    // Completion is measured as the response is handed over, before the wrapped handler reads the
    // body, so the time spent handling the body is not counted.
    metrics.setTimeToComplete(timer.elapsedMicrosSinceNow());
    metrics.setResponseCode(httpResponse.getStatusLine().getStatusCode());
    Long responseSize = PerfHelper.getContentLength(httpResponse);
    // A null length or content type from PerfHelper leaves that field unset instead of storing a
    // placeholder.
    if (responseSize != null) {
      metrics.setResponseSize(responseSize);
    }
    String contentType = PerfHelper.getContentType(httpResponse);
    if (contentType != null) {
      metrics.setContentType(contentType);
    }
    metrics.finish();

    // The metrics are already finished here, so an exception from the wrapped handler does not
    // change what was recorded.
    return delegate.handleResponse(httpResponse);
  }
}
