/*
 * Sends an in-app review request over the connected review service binder, passing this package's
 * name, fresh request extras and a ReviewCallback.
 */
package review;

import android.os.RemoteException;

import app.core.TaskCompletionSource2;
import params.RequestExtras;
import remote.RemoteTask;

public final class RequestReviewTask extends RemoteTask {

  public final TaskCompletionSource2 completer;
  public final ReviewService reviewService;

  public RequestReviewTask(ReviewService reviewService,
      TaskCompletionSource2 completer,
      TaskCompletionSource2 postRunCompleter) {
    // The first completion source goes to RemoteTask; the second is kept for the callback and for
    // failures in execute.
    super(completer);
    this.reviewService = reviewService;
    this.completer = postRunCompleter;
  }

  @Override
  public final void execute() {
    try {
      ReviewService reviewService = this.reviewService;
      reviewService.serviceConnector.service.requestInAppReview(reviewService.packageName,
          RequestExtras.create(), new ReviewCallback(this.reviewService, this.completer));
    } catch (RemoteException e) {
      ReviewService.logger.error("error requesting in-app review for %s", this.reviewService.packageName);
      // A RemoteException is logged with the package name and fails the kept completer with a
      // wrapping RuntimeException.
      completer.setException(new RuntimeException(e));
    }
  }
}
