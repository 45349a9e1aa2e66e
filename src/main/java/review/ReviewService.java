/*
 * Holds this app's package name and a ServiceConnector set up for the store's in-app review
 * service, which RequestReviewTask uses.
 */
package review;

import android.content.Context;
import android.content.Intent;

import binders.BinderAdapters;
import remote.ReviewServiceBinder;
import remote.ServiceConnector;
import remote.TaggedLogger;

public final class ReviewService {

  /** Logging harness. */
  public static final TaggedLogger logger = new TaggedLogger("ReviewService");

  /** Connection to the Play Store's in-app review service. */
  public final ServiceConnector<ReviewServiceBinder> serviceConnector;

  /** The name of this package. */
  public final String packageName;

  public ReviewService(Context context) {
    this.packageName = context.getPackageName();
    // setPackage limits the bind intent to the com.android.vending package, making it explicit, as
    // newer Android requires for binding services.
    Intent intent = new Intent(
        "com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending");
    this.serviceConnector = new ServiceConnector<>(context, logger,
        "com.google.android.finsky.inappreviewservice.InAppReviewService",
        intent,
        BinderAdapters.REVIEW_SERVICE);
  }
}
