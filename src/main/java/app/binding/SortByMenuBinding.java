/*
 * Holds the views of the file manager's sort-by popup: a CardView root, a row layout for each of
 * four sort keys, and four FrameLayouts that act as selection indicators. The constructor only
 * stores the views, renaming its layout-style parameter names to the menu's names.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SortByMenuBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout dateModifiedContainer;

  @NonNull
  public final FrameLayout icon1SelectedIndicator;

  @NonNull
  public final FrameLayout icon2SelectedIndicator;

  @NonNull
  public final FrameLayout icon3SelectedIndicator;

  @NonNull
  public final FrameLayout icon4SelectedIndicator;

  @NonNull
  public final ConstraintLayout itemTypeContainer;

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final ConstraintLayout sizeContainer;

  public SortByMenuBinding(@NonNull CardView rootView, @NonNull ConstraintLayout cardview,
      @NonNull FrameLayout leftHalfFrameLayout,
      @NonNull FrameLayout leftHalfOneEighthFrameLayout,
      @NonNull FrameLayout rightHalfFrameLayout,
      @NonNull FrameLayout rightHalfOneEighthFrameLayout,
      @NonNull ConstraintLayout rightHalfOneFourthFrameLayout,
      @NonNull ConstraintLayout rightHalfOneFourthFrameLayout2,
      @NonNull ConstraintLayout rightHalfOneFourthFrameLayout3) {
    this.rootView = rootView;
    // The mapping follows argument order, not parameter names: cardview becomes
    // dateModifiedContainer, the four FrameLayouts become indicators 1 to 4 in order, and the
    // three rightHalfOneFourth layouts become the item type, name and size rows.
    this.dateModifiedContainer = cardview;
    this.icon1SelectedIndicator = leftHalfFrameLayout;
    this.icon2SelectedIndicator = leftHalfOneEighthFrameLayout;
    this.icon3SelectedIndicator = rightHalfFrameLayout;
    this.icon4SelectedIndicator = rightHalfOneEighthFrameLayout;
    this.itemTypeContainer = rightHalfOneFourthFrameLayout;
    this.nameContainer = rightHalfOneFourthFrameLayout2;
    this.sizeContainer = rightHalfOneFourthFrameLayout3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
