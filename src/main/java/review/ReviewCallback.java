package review;

import app.core.TaskCompletionSource2;
import remote.ReviewCallbackStub;
import remote.TaggedLogger;

/**
 * Receives the outcome of a review request and holds the completion source that request must
 * settle.
 */
public final class ReviewCallback extends ReviewCallbackStub {

  /** The [ReviewService] this callback belongs to. */
  public final ReviewService reviewService;

  /** Logging harness. */
  public final TaggedLogger logger;

  /** The task completion source handed over by the review request. */
  public final TaskCompletionSource2 completer;

  public ReviewCallback(ReviewService reviewService,
      TaskCompletionSource2 completer) {
    super();
    // Each callback creates its own logger, separate from ReviewService.logger.
    this.logger = new TaggedLogger("OnRequestInstallCallback");
    this.reviewService = reviewService;
    this.completer = completer;
  }
}
