package review;

import android.app.PendingIntent;

/**
 * What the store answers a review request with: the intent that shows the review flow.
 */
public abstract class ReviewInfo {
    public abstract PendingIntent getPendingIntent();
}
