package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilazo.windix11launcherr22.recyclebin.RecycleBinExpandableRecyclerViewSidebar;
import com.prilazo.windix11launcherr22.recyclebin.RecycleBinFileManager;
import com.prilazo.windix11launcherr22.thispc.PCBottomBar;

/**
 * Binding for a screen with three icon rows, a sidebar, a file manager and a bottom bar. Every
 * view is required and final.
 */
public final class RecycleBinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PCBottomBar bottomBar;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final ConstraintLayout firstRow;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView forthIcon;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final RecycleBinFileManager recycleBinFileManager;

  @NonNull
  public final RecycleBinExpandableRecyclerViewSidebar recycleBinRecyclerviewSidebar;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ConstraintLayout secondRow;

  @NonNull
  public final ConstraintLayout sidebarLayout;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final ConstraintLayout thirdRow;

  /**
   * Arguments follow this order, not the field order. Several neighbours share a type.
   * secondDivider and thirdDivider are both View, and thirdIcon, forthIcon and fifthIcon are all
   * ImageView. A swap there still compiles but binds the wrong view. headerIcon comes last.
   */
  public RecycleBinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstIcon,
      @NonNull PCBottomBar bottomBar, @NonNull View firstDivider,
      @NonNull ConstraintLayout firstRow,
      @NonNull RecycleBinExpandableRecyclerViewSidebar recycleBinRecyclerviewSidebar,
      @NonNull RecycleBinFileManager recycleBinFileManager,
      @NonNull ConstraintLayout linearLayout, @NonNull View secondDivider,
      @NonNull View thirdDivider, @NonNull ImageView secondIcon,
      @NonNull ConstraintLayout secondRow, @NonNull ConstraintLayout sidebarLayout,
      @NonNull ConstraintLayout thirdRow, @NonNull ImageView thirdIcon,
      @NonNull ImageView forthIcon, @NonNull ImageView fifthIcon,
      @NonNull View fourthDivider, @NonNull ImageView headerIcon) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.bottomBar = bottomBar;
    this.firstDivider = firstDivider;
    this.firstRow = firstRow;
    this.recycleBinRecyclerviewSidebar = recycleBinRecyclerviewSidebar;
    this.recycleBinFileManager = recycleBinFileManager;
    this.linearLayout = linearLayout;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.secondIcon = secondIcon;
    this.secondRow = secondRow;
    this.sidebarLayout = sidebarLayout;
    this.thirdRow = thirdRow;
    this.thirdIcon = thirdIcon;
    this.forthIcon = forthIcon;
    this.fifthIcon = fifthIcon;
    this.fourthDivider = fourthDivider;
    this.headerIcon = headerIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
