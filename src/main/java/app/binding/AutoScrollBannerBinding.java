/*
 * Holds typed references to a banner layout: a LinearLayout root with a button, an inner container
 * and an auto-scrolling pager, all passed in ready-made through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.prilazo.windix11launcherr22.iap.AutoScrollViewPager;

public final class AutoScrollBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AutoScrollViewPager pager;

  /**
   * Stores the four views as given and performs no lookup of its own, so the caller must already
   * have found each one under the root.
   */
  public AutoScrollBannerBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull LinearLayout container, @NonNull AutoScrollViewPager pager) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
