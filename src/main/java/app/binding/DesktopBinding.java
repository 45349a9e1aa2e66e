/*
 * Holds the desktop screen's views: an outer and an inner ConstraintLayout, a ProgressBar, a
 * RecyclerView and the DesktopView. The outer layout is returned as root.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilazo.windix11launcherr22.desktop.view.DesktopView;

public final class DesktopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final DesktopView desktopView;

    /**
     * Arguments run root, content, progress bar, list, desktop view, which differs from the field
     * order. The compiler cannot tell the two ConstraintLayout parameters apart, so their order
     * must be kept by hand.
     */
    public DesktopBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull DesktopView desktopView
    ) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.desktopView = desktopView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
