package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a card with four FrameLayouts and four ConstraintLayouts besides the root. Every
 * view is required and final.
 */
public final class FrameGridBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout cardview;

  @NonNull
  public final FrameLayout leftHalfFrameLayout;

  @NonNull
  public final FrameLayout leftHalfOneEighthFrameLayout;

  @NonNull
  public final FrameLayout rightHalfFrameLayout;

  @NonNull
  public final FrameLayout rightHalfOneEighthFrameLayout;

  @NonNull
  public final ConstraintLayout rightHalfOneFourthFrameLayout;

  @NonNull
  public final ConstraintLayout rightHalfOneFourthFrameLayout2;

  @NonNull
  public final ConstraintLayout rightHalfOneFourthFrameLayout3;

  /**
   * The four FrameLayouts come in a row, then the three ConstraintLayouts told apart by suffix.
   * Within each run the types match, so a reordered argument compiles and binds the wrong frame.
   */
  public FrameGridBinding(@NonNull CardView rootView, @NonNull ConstraintLayout cardview,
      @NonNull FrameLayout leftHalfFrameLayout,
      @NonNull FrameLayout leftHalfOneEighthFrameLayout,
      @NonNull FrameLayout rightHalfFrameLayout,
      @NonNull FrameLayout rightHalfOneEighthFrameLayout,
      @NonNull ConstraintLayout rightHalfOneFourthFrameLayout,
      @NonNull ConstraintLayout rightHalfOneFourthFrameLayout2,
      @NonNull ConstraintLayout rightHalfOneFourthFrameLayout3) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.leftHalfFrameLayout = leftHalfFrameLayout;
    this.leftHalfOneEighthFrameLayout = leftHalfOneEighthFrameLayout;
    this.rightHalfFrameLayout = rightHalfFrameLayout;
    this.rightHalfOneEighthFrameLayout = rightHalfOneEighthFrameLayout;
    this.rightHalfOneFourthFrameLayout = rightHalfOneFourthFrameLayout;
    this.rightHalfOneFourthFrameLayout2 = rightHalfOneFourthFrameLayout2;
    this.rightHalfOneFourthFrameLayout3 = rightHalfOneFourthFrameLayout3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
