package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.prilazo.windix11launcherr22.thispc.ExpandableRecyclerViewDefaultHome;
import com.prilazo.windix11launcherr22.thispc.ExpandableRecyclerViewSidebar;
import com.prilazo.windix11launcherr22.thispc.PCBottomBar;
import com.prilazo.windix11launcherr22.thispc.ThisPCFileManager;

/**
 * Holds every view of the This PC screen: the ConstraintLayout root, an ad banner and a bottom
 * bar. It also holds the default-home and sidebar expandable lists, the file manager page, left
 * and right containers, the file toolbar buttons and several divider Views.
 */
public final class ThisPCBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final AdView adView;

  @NonNull public final ImageView closeFileButton;

  @NonNull public final PCBottomBar bottombar;

  @NonNull public final ImageView copyFileButton;

  @NonNull public final ImageView goDownButton;

  @NonNull public final ImageView goDownPCButton;

  @NonNull public final View bottomDivider;

  @NonNull public final ExpandableRecyclerViewDefaultHome defaultHome;

  @NonNull public final ExpandableRecyclerViewSidebar sidebar;

  @NonNull public final ThisPCFileManager fragmentPage;

  @NonNull public final View divider;

  @NonNull public final View footerDivider;

  @NonNull public final View middleDivider;

  @NonNull public final ImageView menu;

  /**
   * The left and right containers are ConstraintLayouts separate from both the root and
   * toolbarFileContainer.
   */
  @NonNull public final ConstraintLayout leftLayoutContainer;

  @NonNull public final ConstraintLayout rightLayoutContainer;

  @NonNull public final View spacer;

  @NonNull public final ImageView moreFileButton;

  @NonNull public final ImageView pinFileButton;

  @NonNull public final ConstraintLayout toolbarFileContainer;

  @NonNull public final ImageView scrollingButton;

  @NonNull public final ImageView sidebarButton;

  @NonNull public final ImageView sidebarMenu;

  @NonNull public final ImageView toolbarStartIcon;

  @NonNull public final ImageView toolbarEndIcon;

  @NonNull public final View topDivider;

  @NonNull public final ImageView footerStartIcon;

  @NonNull public final ImageView footerEndIcon;

  /**
   * Twenty-nine views in a fixed order that matches the field order. Many neighbours share a type,
   * such as the ImageView buttons and the plain View dividers. A swapped argument still compiles
   * and binds the wrong view.
   */
  public ThisPCBinding(
      @NonNull ConstraintLayout root,
      @NonNull AdView adView,
      @NonNull ImageView closeFileButton,
      @NonNull PCBottomBar bottombar,
      @NonNull ImageView copyFileButton,
      @NonNull ImageView goDownButton,
      @NonNull ImageView goDownPCButton,
      @NonNull View bottomDivider,
      @NonNull ExpandableRecyclerViewDefaultHome defaultHome,
      @NonNull ExpandableRecyclerViewSidebar sidebar,
      @NonNull ThisPCFileManager fragmentPage,
      @NonNull View divider,
      @NonNull View footerDivider,
      @NonNull View middleDivider,
      @NonNull ImageView menu,
      @NonNull ConstraintLayout leftLayoutContainer,
      @NonNull ConstraintLayout rightLayoutContainer,
      @NonNull View spacer,
      @NonNull ImageView moreFileButton,
      @NonNull ImageView pinFileButton,
      @NonNull ConstraintLayout toolbarFileContainer,
      @NonNull ImageView scrollingButton,
      @NonNull ImageView sidebarButton,
      @NonNull ImageView sidebarMenu,
      @NonNull ImageView toolbarStartIcon,
      @NonNull ImageView toolbarEndIcon,
      @NonNull View topDivider,
      @NonNull ImageView footerStartIcon,
      @NonNull ImageView footerEndIcon) {
    this.root = root;
    this.adView = adView;
    this.closeFileButton = closeFileButton;
    this.bottombar = bottombar;
    this.copyFileButton = copyFileButton;
    this.goDownButton = goDownButton;
    this.goDownPCButton = goDownPCButton;
    this.bottomDivider = bottomDivider;
    this.defaultHome = defaultHome;
    this.sidebar = sidebar;
    this.fragmentPage = fragmentPage;
    this.divider = divider;
    this.footerDivider = footerDivider;
    this.middleDivider = middleDivider;
    this.menu = menu;
    this.leftLayoutContainer = leftLayoutContainer;
    this.rightLayoutContainer = rightLayoutContainer;
    this.spacer = spacer;
    this.moreFileButton = moreFileButton;
    this.pinFileButton = pinFileButton;
    this.toolbarFileContainer = toolbarFileContainer;
    this.scrollingButton = scrollingButton;
    this.sidebarButton = sidebarButton;
    this.sidebarMenu = sidebarMenu;
    this.toolbarStartIcon = toolbarStartIcon;
    this.toolbarEndIcon = toolbarEndIcon;
    this.topDivider = topDivider;
    this.footerStartIcon = footerStartIcon;
    this.footerEndIcon = footerEndIcon;
  }

  /**
   * Returns the outer ConstraintLayout, not either inner container or the file toolbar.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
