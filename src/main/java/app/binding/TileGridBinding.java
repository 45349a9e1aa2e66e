package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for twelve tabs, each a ConstraintLayout paired with an ImageView icon. All twenty-five
 * views are required and set once.
 */
public final class TileGridBinding implements ViewBinding {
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
  public final ImageView cornerTabsThirdIcon;

  @NonNull
  public final ConstraintLayout cornerTabsFourth;

  @NonNull
  public final ImageView cornerTabsFourthIcon;

  @NonNull
  public final ConstraintLayout cornerTabsFifth;

  @NonNull
  public final ImageView cornerTabsFifthIcon;

  @NonNull
  public final ConstraintLayout cornerTabsSixth;

  @NonNull
  public final ImageView cornerTabsSixthIcon;

  @NonNull
  public final ConstraintLayout cornerTabsSeventh;

  @NonNull
  public final ImageView cornerTabsSeventhIcon;

  @NonNull
  public final ImageView cornerTabsEighthIcon;

  @NonNull
  public final ConstraintLayout cornerTabsEighth;

  @NonNull
  public final ConstraintLayout cornerTabsNinth;

  @NonNull
  public final ImageView cornerTabsNinthIcon;

  @NonNull
  public final ConstraintLayout cornerTabsTenth;

  @NonNull
  public final ImageView cornerTabsTenthIcon;

  @NonNull
  public final ConstraintLayout cornerTabsEleventh;

  @NonNull
  public final ImageView cornerTabsEleventhIcon;

  @NonNull
  public final ConstraintLayout cornerTabsTwelfth;

  @NonNull
  public final ImageView cornerTabsTwelfthIcon;

  /**
   * Tabs one to seven pass the layout, then the icon. The eighth passes the icon first. Tabs nine
   * to twelve return to layout then icon. All layouts share one type and all icons another, so a
   * slip compiles and binds a neighbouring tab.
   */
  public TileGridBinding(@NonNull CardView rootView, @NonNull ConstraintLayout cornerTabsFirst,
      @NonNull ImageView cornerTabsFirstIcon, @NonNull ConstraintLayout cornerTabsSecond,
      @NonNull ImageView cornerTabsSecondIcon, @NonNull ConstraintLayout cornerTabsThird,
      @NonNull ImageView cornerTabsThirdIcon, @NonNull ConstraintLayout cornerTabsFourth,
      @NonNull ImageView cornerTabsFourthIcon, @NonNull ConstraintLayout cornerTabsFifth,
      @NonNull ImageView cornerTabsFifthIcon, @NonNull ConstraintLayout cornerTabsSixth,
      @NonNull ImageView cornerTabsSixthIcon, @NonNull ConstraintLayout cornerTabsSeventh,
      @NonNull ImageView cornerTabsSeventhIcon, @NonNull ImageView cornerTabsEighthIcon,
      @NonNull ConstraintLayout cornerTabsEighth, @NonNull ConstraintLayout cornerTabsNinth,
      @NonNull ImageView cornerTabsNinthIcon, @NonNull ConstraintLayout cornerTabsTenth,
      @NonNull ImageView cornerTabsTenthIcon, @NonNull ConstraintLayout cornerTabsEleventh,
      @NonNull ImageView cornerTabsEleventhIcon, @NonNull ConstraintLayout cornerTabsTwelfth,
      @NonNull ImageView cornerTabsTwelfthIcon) {
    this.rootView = rootView;
    this.cornerTabsFirst = cornerTabsFirst;
    this.cornerTabsFirstIcon = cornerTabsFirstIcon;
    this.cornerTabsSecond = cornerTabsSecond;
    this.cornerTabsSecondIcon = cornerTabsSecondIcon;
    this.cornerTabsThird = cornerTabsThird;
    this.cornerTabsThirdIcon = cornerTabsThirdIcon;
    this.cornerTabsFourth = cornerTabsFourth;
    this.cornerTabsFourthIcon = cornerTabsFourthIcon;
    this.cornerTabsFifth = cornerTabsFifth;
    this.cornerTabsFifthIcon = cornerTabsFifthIcon;
    this.cornerTabsSixth = cornerTabsSixth;
    this.cornerTabsSixthIcon = cornerTabsSixthIcon;
    this.cornerTabsSeventh = cornerTabsSeventh;
    this.cornerTabsSeventhIcon = cornerTabsSeventhIcon;
    // The eighth tab is assigned icon first, mirroring the parameter list. Keep the two in step
    // when adding tabs.
    this.cornerTabsEighthIcon = cornerTabsEighthIcon;
    this.cornerTabsEighth = cornerTabsEighth;
    this.cornerTabsNinth = cornerTabsNinth;
    this.cornerTabsNinthIcon = cornerTabsNinthIcon;
    this.cornerTabsTenth = cornerTabsTenth;
    this.cornerTabsTenthIcon = cornerTabsTenthIcon;
    this.cornerTabsEleventh = cornerTabsEleventh;
    this.cornerTabsEleventhIcon = cornerTabsEleventhIcon;
    this.cornerTabsTwelfth = cornerTabsTwelfth;
    this.cornerTabsTwelfthIcon = cornerTabsTwelfthIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the CardView, not any of the tab layouts.
    return rootView;
  }

}
