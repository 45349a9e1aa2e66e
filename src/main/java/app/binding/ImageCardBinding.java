package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView first;

  @NonNull
  public final ConstraintLayout firstFrame;

  @NonNull
  public final ImageView second;

  @NonNull
  public final ConstraintLayout secondFrame;

  @NonNull
  public final ImageView third;

  @NonNull
  public final ConstraintLayout thirdFrame;

  /**
   * Each frame comes before its image here, while the fields list the image first. Frames share
   * one type and images another, so a slip compiles and binds a neighbour.
   */
  public ImageCardBinding(@NonNull CardView rootView, @NonNull ConstraintLayout firstFrame,
      @NonNull ImageView first, @NonNull ConstraintLayout secondFrame,
      @NonNull ImageView second, @NonNull ConstraintLayout thirdFrame,
      @NonNull ImageView third) {
    this.rootView = rootView;
    this.first = first;
    this.firstFrame = firstFrame;
    this.second = second;
    this.secondFrame = secondFrame;
    this.third = third;
    this.thirdFrame = thirdFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
