/*
 * Fills one HttpMetrics record as the request moves from connecting through the response code to
 * the body. connectTime and responseTime begin at -1 and are each set at most once, by whichever
 * qualifying call comes first. When a wrapped call inside a try throws an IOException, the elapsed
 * time is recorded, the metrics are sent and the exception is rethrown. Body streams are wrapped
 * in PerfInputStream or PerfOutputStream that share the same metrics and timer, while a non-stream
 * content result finishes the metrics at once.
 */
package net.evnorex.http;

import metrics.HttpMetrics;
import com.google.protobuf.i_2;
import proto.NetworkRequestMetric;
import perf.ClockSnapshot;
import util.AppLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Wraps a {@link HttpURLConnection}, forwards method calls, and collects metrics along the way.
 */
public final class PerfHttpUrlConnection {
  public static final AppLogger LOGGER = AppLogger.getInstance();
  public final HttpURLConnection connection;
  public final HttpMetrics metrics;
  public final ClockSnapshot timer;

  /**
   * -1 means no start time yet; connect or the first response-side call sets it from the timer's
   * wall clock.
   */
  public long connectTime = -1;
  /**
   * -1 until getResponseCode or getResponseMessage first records the time to the response.
   */
  public long responseTime = -1;

  public PerfHttpUrlConnection(
      HttpURLConnection connection,
      ClockSnapshot timer,
      HttpMetrics metrics) {
    this.connection = connection;
    this.metrics = metrics;
    this.timer = timer;
    metrics.setUrl(connection.getURL().toString());
  }

  public final void connect() throws IOException {
    if (connectTime == -1) {
      timer.updateToNow();
      connectTime = timer.wallTimeMicros;
      metrics.setStartTime(connectTime);
    }
    try {
      connection.connect();
    } catch (IOException e) {
      metrics.setTimeToComplete(timer.elapsedMicrosSinceNow());
      PerfHelper.sendMetrics(metrics);
      throw e;
    }
  }

  public final Object getContent() throws IOException {
    recordRequestMethod();

    metrics.setResponseCode(connection.getResponseCode());
    Object content;
    try {
      content = connection.getContent();
    } catch (IOException e) {
      metrics.setTimeToComplete(timer.elapsedMicrosSinceNow());
      PerfHelper.sendMetrics(metrics);
      throw e;
    }

    // A stream is wrapped so that timing goes on while the caller reads it. Any other object means
    // the body is already in hand, so its type, size and elapsed time are set and the metrics
    // finished; getContentLength gives -1 when the length is unknown.
    if (content instanceof InputStream) {
      metrics.setContentType(connection.getContentType());
      content = new PerfInputStream((InputStream) content, metrics, timer);
    } else {
      metrics.setContentType(connection.getContentType());
      metrics.setResponseSize(connection.getContentLength());
      metrics.setTimeToComplete(timer.elapsedMicrosSinceNow());
      metrics.finish();
    }

    return content;
  }

  /**
   * Behaves like getContent() but asks the connection for content of one of the given classes.
   */
  public final Object getContent(Class[] types) throws IOException {
    recordRequestMethod();
    metrics.setResponseCode(connection.getResponseCode());

    Object content;
    try {
      content = connection.getContent(types);
    } catch (IOException e) {
      metrics.setTimeToComplete(timer.elapsedMicrosSinceNow());
      PerfHelper.sendMetrics(metrics);
      throw e;
    }

    if (content instanceof InputStream) {
      metrics.setContentType(connection.getContentType());
      content = new PerfInputStream((InputStream) content, metrics, timer);
    } else {
      metrics.setContentType(connection.getContentType());
      metrics.setResponseSize(connection.getContentLength());
      metrics.setTimeToComplete(timer.elapsedMicrosSinceNow());
      metrics.finish();
    }

    return content;
  }

  public final InputStream getErrorStream() {
    recordRequestMethod();
    try {
      metrics.setResponseCode(connection.getResponseCode());
    } catch (IOException e) {
      // Log and carry on without a recorded response code.
      LOGGER.logVerbose();
    }
    // A null error stream, as when there is no error body, is returned unwrapped.
    InputStream errorStream = connection.getErrorStream();
    if (errorStream != null) {
      return new PerfInputStream(errorStream, metrics, timer);
    }
    return errorStream;
  }

  public final InputStream getInputStream() throws IOException {
    recordRequestMethod();

    metrics.setResponseCode(connection.getResponseCode());
    // The response code and content type are recorded before the body stream is requested.
    metrics.setContentType(connection.getContentType());

    try {
      InputStream stream = connection.getInputStream();
      if (stream != null) {
        return new PerfInputStream(stream, metrics, timer);
      }
      return stream;
    } catch (IOException e) {
      metrics.setTimeToComplete(timer.elapsedMicrosSinceNow());
      PerfHelper.sendMetrics(metrics);
      throw e;
    }
  }

  /**
   * No start time or method is recorded here; the metrics are touched only if opening the stream
   * fails.
   */
  public final OutputStream getOutputStream() throws IOException {
    try {
      OutputStream stream = connection.getOutputStream();
      if (stream != null) {
        return new PerfOutputStream(stream, metrics, timer);
      }
      return stream;
    } catch (IOException e) {
      metrics.setTimeToComplete(timer.elapsedMicrosSinceNow());
      PerfHelper.sendMetrics(metrics);
      throw e;
    }
  }

  public final int getResponseCode() throws IOException {
    recordRequestMethod();
    if (responseTime == -1) {
      // Record the time of the first response request only once.
      responseTime = timer.elapsedMicrosSinceNow();
      i_2.a_2 builder = metrics.builder;
      builder.n();
      NetworkRequestMetric.setTimeToResponseInitiated((NetworkRequestMetric) builder.d, responseTime);
    }
    try {
      int responseCode = connection.getResponseCode();
      metrics.setResponseCode(responseCode);
      return responseCode;
    } catch (IOException e) {
      metrics.setTimeToComplete(timer.elapsedMicrosSinceNow());
      PerfHelper.sendMetrics(metrics);
      throw e;
    }
  }

  public final String getResponseMessage() throws IOException {
    recordRequestMethod();
    // Shares responseTime with getResponseCode, so whichever of the two runs first sets the time
    // to the response.
    if (responseTime == -1) {
      responseTime = timer.elapsedMicrosSinceNow();
      i_2.a_2 builder = metrics.builder;
      builder.n();
      NetworkRequestMetric.setTimeToResponseInitiated((NetworkRequestMetric) builder.d, responseTime);
    }
    try {
      String responseMessage = connection.getResponseMessage();
      metrics.setResponseCode(connection.getResponseCode());
      return responseMessage;
    } catch (IOException e) {
      metrics.setTimeToComplete(timer.elapsedMicrosSinceNow());
      PerfHelper.sendMetrics(metrics);
      throw e;
    }
  }

  // Records the start time once, then the request method.
  public final void recordRequestMethod() {
    // Shares connectTime with connect(), so the start time comes from the first of these calls to
    // run.
    if (connectTime == -1) {
      timer.updateToNow();
      connectTime = timer.wallTimeMicros;
      metrics.setStartTime(connectTime);
    }

    String method = connection.getRequestMethod();
    if (method != null) {
      // The default request method is GET (POST if output is enabled)
      metrics.setMethod(method);
    } else if (connection.getDoOutput()) {
      // The user has specified data output.
      metrics.setMethod("POST");
    } else {
      // The user hasn't specified any output.
      metrics.setMethod("GET");
    }
  }

  /* METHODS SIMPLY CALLED ON THE ORIGINAL OBJECT: */

  @Override
  public final int hashCode() {
    // hashCode, equals and toString all report the wrapped connection's values; equals compares
    // the connection with the argument, not this wrapper.
    return connection.hashCode();
  }

  @Override
  public final boolean equals(Object object) {
    return connection.equals(object);
  }

  @Override
  public final String toString() {
    return connection.toString();
  }

}
