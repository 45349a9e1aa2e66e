/*
 * Completes a task when a result arrives, delivered on the handler given to the constructor.
 */
package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import app.core.TaskCompletionSource2;

public final class ReviewResultReceiver extends ResultReceiver {

  /** Set once a result is received. */
  public final TaskCompletionSource2 completer;

  public ReviewResultReceiver(Handler handler, TaskCompletionSource2 completer) {
    super(handler);
    this.completer = completer;
  }

  @Override
  public final void onReceiveResult(int resultCode, Bundle resultData) {
    // The result code and data are ignored; any result completes the task with null.
    completer.setResult(null);
  }
}
