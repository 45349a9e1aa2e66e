/*
 * Groups the views of a banner layout as fields: a LinearLayout root holding an action button, a
 * banner container and an auto-scrolling pager. getRoot returns the root so it can be attached to
 * a parent. The constructor only stores the references, so whoever builds the binding must find
 * the views first.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.prilazo.windix11launcherr22.iap.AutoScrollViewPager;

public final class AutoScrollPagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final AutoScrollViewPager pager;

    public AutoScrollPagerBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
            @NonNull LinearLayout bannerContainer, @NonNull AutoScrollViewPager pager) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.bannerContainer = bannerContainer;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
