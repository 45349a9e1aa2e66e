/*
 * Wraps a ConstraintLayout root and the ShowValueWithSeekbarPrefView it holds, stored under the
 * name seekbarPref rather than prefView. Both are set once in the constructor, and getRoot returns
 * the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilazo.windix11launcherr22.settings.custom.view.ShowValueWithSeekbarPrefView;

public final class ShowValueWithSeekbarPrefBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShowValueWithSeekbarPrefView seekbarPref;

    public ShowValueWithSeekbarPrefBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShowValueWithSeekbarPrefView seekbarPref) {
        this.root = rootView;
        this.seekbarPref = seekbarPref;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
