package review;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler is bound to the main looper whichever thread constructs this.
 */
public final class ReviewContext {

  /** The review service. */
  public final ReviewService service;

  /** The handler that can execute a Runnable on the main thread. */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  public ReviewContext(ReviewService service) {
    this.service = service;
  }
}
