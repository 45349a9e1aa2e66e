/*
 * Holds a header layout made of a logo, two text views and three border line views inside a
 * ConstraintLayout; getRoot returns that layout for attaching.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View centerBorderLine;

  @NonNull
  public final View centerBorderLine2;

  @NonNull
  public final View centerBorderLine3;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView later;

  @NonNull
  public final TextView rateFiveStars;

  /**
   * Parameters bind by position: headerTitle is stored as later, headerIcon as logo and
   * subHeaderTitle as rateFiveStars, while the three line views keep their own names.
   */
  public ItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View centerBorderLine, @NonNull View centerBorderLine2,
      @NonNull View centerBorderLine3, @NonNull TextView headerTitle,
      @NonNull AppCompatImageView headerIcon, @NonNull TextView subHeaderTitle) {
    this.rootView = rootView;
    this.centerBorderLine = centerBorderLine;
    this.centerBorderLine2 = centerBorderLine2;
    this.centerBorderLine3 = centerBorderLine3;
    this.later = headerTitle;
    this.logo = headerIcon;
    this.rateFiveStars = subHeaderTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
