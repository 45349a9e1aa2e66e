/*
 * Holds the views of a search page: a CardView root, an ad banner, an app list, a pager and tab
 * strip, a search field with its icon and container, a progress bar, a divider and a title.
 * Nothing here inflates a layout. A caller passes already-found views to the constructor and reads
 * them through the public final fields. getRoot returns the CardView.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.prilazo.windix11launcherr22.search.AdvancedViewPager;

public final class SearchPageBinding implements ViewBinding {

  /**
   * The CardView returned by getRoot.
   */
  @NonNull public final CardView root;

  @NonNull public final AdView adView;

  @NonNull public final RecyclerView appList;

  @NonNull public final FrameLayout appsLayoutContainer;

  @NonNull public final View divider;

  /**
   * Typed as the custom AdvancedViewPager, so callers can use its methods without a cast.
   */
  @NonNull public final AdvancedViewPager pager;

  @NonNull public final EditText searchEditText;

  @NonNull public final ImageView iconView;

  @NonNull public final FrameLayout searchIconContainer;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final TabLayout tabs;

  @NonNull public final TextView toolbarTitle;

  /**
   * Fills fields by position: searchInput becomes searchEditText, searchIcon becomes iconView, and
   * searchProgress becomes progressBar. Callers must keep the declared argument order because
   * several parameters share a type.
   */
  public SearchPageBinding(
      @NonNull CardView root,
      @NonNull AdView adView,
      @NonNull RecyclerView appList,
      @NonNull FrameLayout appsLayoutContainer,
      @NonNull View divider,
      @NonNull AdvancedViewPager pager,
      @NonNull EditText searchInput,
      @NonNull ImageView searchIcon,
      @NonNull FrameLayout searchIconContainer,
      @NonNull ProgressBar searchProgress,
      @NonNull TabLayout tabs,
      @NonNull TextView toolbarTitle) {
    this.root = root;
    this.adView = adView;
    this.appList = appList;
    this.appsLayoutContainer = appsLayoutContainer;
    this.divider = divider;
    this.pager = pager;
    this.searchEditText = searchInput;
    this.iconView = searchIcon;
    this.searchIconContainer = searchIconContainer;
    this.progressBar = searchProgress;
    this.tabs = tabs;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the constructor's CardView as a plain View.
    return root;
  }

}
