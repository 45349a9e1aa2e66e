package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Four tab layouts, but only the first two have icons bound. cornerTabsThird and cornerTabsFourth
 * have no icon field.
 */
public final class TileCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout cornerTabsFirst;

  @NonNull
  public final ImageView cornerTabsFirstIcon;

  @NonNull
  public final ConstraintLayout cornerTabsSecond;

  @NonNull
  public final ImageView cornerTabsSecondIcon;

  @NonNull
  public final ConstraintLayout cornerTabsThird;

  @NonNull
  public final ConstraintLayout cornerTabsFourth;

  /**
   * The four layouts share a type, so passing them out of order compiles and binds the wrong tab.
   */
  public TileCardBinding(@NonNull CardView rootView, @NonNull ConstraintLayout cornerTabsFirst,
      @NonNull ImageView cornerTabsFirstIcon, @NonNull ConstraintLayout cornerTabsSecond,
      @NonNull ImageView cornerTabsSecondIcon, @NonNull ConstraintLayout cornerTabsThird,
      @NonNull ConstraintLayout cornerTabsFourth) {
    this.rootView = rootView;
    this.cornerTabsFirst = cornerTabsFirst;
    this.cornerTabsFirstIcon = cornerTabsFirstIcon;
    this.cornerTabsSecond = cornerTabsSecond;
    this.cornerTabsSecondIcon = cornerTabsSecondIcon;
    this.cornerTabsThird = cornerTabsThird;
    this.cornerTabsFourth = cornerTabsFourth;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
