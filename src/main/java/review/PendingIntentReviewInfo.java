/*
 * Wraps the PendingIntent that starts the review flow as a ReviewInfo value, rejecting null.
 */
package review;

import android.app.PendingIntent;

public final class PendingIntentReviewInfo extends ReviewInfo {

  /** Pending intent of the review flow. */
  public final PendingIntent pendingIntent;

  public PendingIntentReviewInfo(PendingIntent pendingIntent) {
    if (pendingIntent == null) {
      throw new NullPointerException("Null pendingIntent");
    } else {
      this.pendingIntent = pendingIntent;
    }
  }

  @Override
  public final PendingIntent getPendingIntent() {
    return this.pendingIntent;
  }

  public final String toString() {
    String pendingIntent = String.valueOf(this.pendingIntent);
    // The builder is sized for the intent text plus 26 characters, the length of
    // "ReviewInfo{pendingIntent=" and the closing brace.
    StringBuilder sb = new StringBuilder(pendingIntent.length() + 26);
    sb.append("ReviewInfo{pendingIntent=");
    sb.append(pendingIntent);
    sb.append("}");
    return sb.toString();
  }

  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Equality holds against any ReviewInfo whose getPendingIntent equals this one's.
    if (!(obj instanceof ReviewInfo)) {
      return false;
    }
    ReviewInfo reviewInfo = (ReviewInfo) obj;
    return this.pendingIntent.equals(reviewInfo.getPendingIntent());
  }

  public final int hashCode() {
    return this.pendingIntent.hashCode() ^ 1000003;
  }
}
