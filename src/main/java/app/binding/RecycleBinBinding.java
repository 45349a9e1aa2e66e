/*
 * Holds the views of a recycle bin screen: a sidebar list, a file manager view, a bottom bar, four
 * dividers, five ConstraintLayouts and six icons. The constructor only stores what it receives, so
 * every view must already be looked up; getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilazo.windix11launcherr22.recyclebin.RecycleBinExpandableRecyclerViewSidebar;
import com.prilazo.windix11launcherr22.recyclebin.RecycleBinFileManager;
import com.prilazo.windix11launcherr22.thispc.PCBottomBar;

public final class RecycleBinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PCBottomBar bottomBar;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final ConstraintLayout sidebarLayout;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final RecycleBinFileManager fileManager;

  @NonNull
  public final RecycleBinExpandableRecyclerViewSidebar sidebarRecycler;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ConstraintLayout firstRow;

  @NonNull
  public final ConstraintLayout secondRow;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final ConstraintLayout thirdRow;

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
    // The arguments come in the alphabetical order of the layout ids (backBtn, bottomBar, divider,
    // emptyRBContainer, ..., upBtn), as RecycleBin passes them. Each lands in the field RecycleBin
    // wires for that view: back is footerIcon, Empty bin sidebarLayout, more options firstIcon,
    // Restore all firstRow, Restore selected secondRow, search thirdRow, close secondIcon,
    // maximise thirdIcon, minimise fourthIcon and up iconView.
    this.rootView = rootView;
    // Parameter names do not match the fields, starting with the firstIcon argument becoming
    // footerIcon, so arguments must be passed by position exactly as listed.
    this.footerIcon = firstIcon;
    this.bottomBar = bottomBar;
    this.firstDivider = firstDivider;
    // The firstRow, sidebarLayout and secondRow arguments rotate: firstRow goes to sidebarLayout
    // here, sidebarLayout goes to secondRow and secondRow goes to firstRow below.
    this.sidebarLayout = firstRow;
    this.sidebarRecycler = recycleBinRecyclerviewSidebar;
    this.fileManager = recycleBinFileManager;
    // The linearLayout argument is the view kept as listLayout.
    this.listLayout = linearLayout;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    // The icon arguments shift down one slot: secondIcon fills firstIcon, thirdIcon fills
    // secondIcon, forthIcon fills thirdIcon and fifthIcon fills fourthIcon.
    this.firstIcon = secondIcon;
    this.firstRow = secondRow;
    this.secondRow = sidebarLayout;
    this.thirdRow = thirdRow;
    this.secondIcon = thirdIcon;
    this.thirdIcon = forthIcon;
    this.fourthIcon = fifthIcon;
    this.fourthDivider = fourthDivider;
    // The last argument, headerIcon, is the view stored as iconView.
    this.iconView = headerIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
