/*
 * Inflates the this_p_c layout and binds its 28 named child views plus the root into public final
 * fields. The views include toolbar and taskbar buttons, dividers, containers, an ad banner and
 * several custom view types. inflate finds each child in a fixed order inside a labeled block. The
 * first view not found stops the search and throws with that view's resource name. When all are
 * found, the constructor receives them in field order. The constructor can also be called directly
 * with views found elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.thispc.ExpandableRecyclerViewDefaultHome;
import com.prilazo.windix11launcherr22.thispc.ExpandableRecyclerViewSidebar;
import com.prilazo.windix11launcherr22.thispc.PCBottomBar;
import com.prilazo.windix11launcherr22.thispc.ThisPCFileManager;

public final class ThisPCBinding implements ViewBinding {

  /**
   * The ConstraintLayout returned by getRoot; in inflate it is the inflated layout's top view.
   */
  @NonNull public final ConstraintLayout root;

  @NonNull public final AdView adView;

  @NonNull public final ImageView backBtn;

  @NonNull public final PCBottomBar bottomBar;

  @NonNull public final ImageView copyBtn;

  @NonNull public final ImageView cutBtn;

  @NonNull public final ImageView deleteBtn;

  @NonNull public final View bottomDivider;

  /**
   * Typed as custom view classes so callers can use their methods without casting.
   */
  @NonNull public final ExpandableRecyclerViewDefaultHome expandableRecyclerViewDefaultHome;

  @NonNull public final ExpandableRecyclerViewSidebar expandableRecyclerViewSidebar;

  @NonNull public final ThisPCFileManager fileManagerLayout;

  @NonNull public final View divider;

  @NonNull public final View footerDivider;

  @NonNull public final View middleDivider;

  @NonNull public final ImageView moreOptionsBtn;

  @NonNull public final ConstraintLayout navigationScrumContainer;

  @NonNull public final ConstraintLayout newContainer;

  @NonNull public final View spacer;

  @NonNull public final ImageView pasteBtn;

  @NonNull public final ImageView renameBtn;

  @NonNull public final ConstraintLayout searchContainer;

  @NonNull public final ImageView shareBtn;

  @NonNull public final ImageView sortBtnBtn;

  @NonNull public final ImageView taskbarCloseBtn;

  @NonNull public final ImageView taskbarMaximiseBtn;

  @NonNull public final ImageView taskbarMinimiseBtn;

  @NonNull public final View topDivider;

  @NonNull public final ImageView upBtn;

  @NonNull public final ImageView viewBtnBtn;

  /**
   * Assigns arguments to fields by position: closeFileButton becomes backBtn, goDownButton becomes
   * cutBtn, goDownPCButton becomes deleteBtn, menu becomes moreOptionsBtn, sidebarMenu becomes
   * taskbarCloseBtn, and footerStartIcon becomes upBtn. inflate passes views in field order, so
   * the values line up there. A direct caller must follow the same 29-argument order, since most
   * arguments are ImageViews or Views and a swap still compiles.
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
    this.backBtn = closeFileButton;
    this.bottomBar = bottombar;
    this.copyBtn = copyFileButton;
    this.cutBtn = goDownButton;
    this.deleteBtn = goDownPCButton;
    this.bottomDivider = bottomDivider;
    this.expandableRecyclerViewDefaultHome = defaultHome;
    this.expandableRecyclerViewSidebar = sidebar;
    this.fileManagerLayout = fragmentPage;
    this.divider = divider;
    this.footerDivider = footerDivider;
    this.middleDivider = middleDivider;
    this.moreOptionsBtn = menu;
    this.navigationScrumContainer = leftLayoutContainer;
    this.newContainer = rightLayoutContainer;
    this.spacer = spacer;
    this.pasteBtn = moreFileButton;
    this.renameBtn = pinFileButton;
    this.searchContainer = toolbarFileContainer;
    this.shareBtn = scrollingButton;
    this.sortBtnBtn = sidebarButton;
    this.taskbarCloseBtn = sidebarMenu;
    this.taskbarMaximiseBtn = toolbarStartIcon;
    this.taskbarMinimiseBtn = toolbarEndIcon;
    this.topDivider = topDivider;
    this.upBtn = footerStartIcon;
    this.viewBtnBtn = footerEndIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root exactly as stored by the constructor.
    return root;
  }

  /**
   * Inflates this_p_c detached from parent (added only when attachToParent is true). A missing
   * view throws NullPointerException naming its id.
   */
  @NonNull
  public static ThisPCBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the new view; parent only lends its layout
    // parameters.
    View rootView = inflater.inflate(R.layout.this_p_c, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id is reassigned before every lookup, so when a break happens it holds the id of the view
    // that was not found.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing carries the id.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The result is cast to PCBottomBar on assignment; a view of another class under this id
      // throws ClassCastException instead of being reported missing.
      id = R.id.bottomBar;
      PCBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      ImageView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.cutBtn;
      ImageView cutBtn = ViewBindings.findChildViewById(rootView, id);
      if (cutBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.expandableRecyclerViewDefaultHome;
      // The same cast rule holds for each custom type, so a mismatched class fails with
      // ClassCastException rather than the missing-view message.
      ExpandableRecyclerViewDefaultHome expandableRecyclerViewDefaultHome = ViewBindings.findChildViewById(rootView, id);
      if (expandableRecyclerViewDefaultHome == null) {
        break missingId;
      }

      id = R.id.expandableRecyclerViewSidebar;
      ExpandableRecyclerViewSidebar expandableRecyclerViewSidebar = ViewBindings.findChildViewById(rootView, id);
      if (expandableRecyclerViewSidebar == null) {
        break missingId;
      }

      id = R.id.fileManagerLayout;
      ThisPCFileManager fileManagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileManagerLayout == null) {
        break missingId;
      }

      // Views typed as plain View accept any class found under their id, so only absence can fail
      // these lookups.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.middleDivider;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.moreOptionsBtn;
      ImageView moreOptionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsBtn == null) {
        break missingId;
      }

      // ConstraintLayout lookups also cast on assignment; another ViewGroup type under this id
      // would not pass.
      id = R.id.navigationScrumContainer;
      ConstraintLayout navigationScrumContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationScrumContainer == null) {
        break missingId;
      }

      id = R.id.newContainer;
      ConstraintLayout newContainer = ViewBindings.findChildViewById(rootView, id);
      if (newContainer == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.pasteBtn;
      ImageView pasteBtn = ViewBindings.findChildViewById(rootView, id);
      if (pasteBtn == null) {
        break missingId;
      }

      // Example: if renameBtn is absent, the 18 earlier lookups succeed, the break leaves id equal
      // to R.id.renameBtn, and the later lookups never run.
      id = R.id.renameBtn;
      ImageView renameBtn = ViewBindings.findChildViewById(rootView, id);
      if (renameBtn == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.sortBtnBtn;
      ImageView sortBtnBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortBtnBtn == null) {
        break missingId;
      }

      // The three taskbar buttons are looked up one after another, in the same order as their
      // fields and constructor parameters.
      id = R.id.taskbarCloseBtn;
      ImageView taskbarCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskbarCloseBtn == null) {
        break missingId;
      }

      id = R.id.taskbarMaximiseBtn;
      ImageView taskbarMaximiseBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskbarMaximiseBtn == null) {
        break missingId;
      }

      id = R.id.taskbarMinimiseBtn;
      ImageView taskbarMinimiseBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskbarMinimiseBtn == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.upBtn;
      ImageView upBtn = ViewBindings.findChildViewById(rootView, id);
      if (upBtn == null) {
        break missingId;
      }

      // The last of the 28 lookups; reaching the return means every required view was found.
      id = R.id.viewBtnBtn;
      ImageView viewBtnBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnBtn == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field names used
      // here, so each found view lands in its like-named field.
      return new ThisPCBinding((ConstraintLayout) rootView, adView, backBtn, bottomBar, copyBtn,
          cutBtn, deleteBtn, bottomDivider, expandableRecyclerViewDefaultHome,
          expandableRecyclerViewSidebar, fileManagerLayout, divider, footerDivider, middleDivider,
          moreOptionsBtn, navigationScrumContainer, newContainer, spacer, pasteBtn, renameBtn,
          searchContainer, shareBtn, sortBtnBtn, taskbarCloseBtn, taskbarMaximiseBtn,
          taskbarMinimiseBtn, topDivider, upBtn, viewBtnBtn);
    }
    // Reached only by a break; getResourceName turns the recorded id into its readable
    // package:type/entry name for the message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
