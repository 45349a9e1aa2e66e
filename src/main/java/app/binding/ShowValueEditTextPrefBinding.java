/*
 * Holds a ConstraintLayout root and the ShowValueEditTextPrefView inside it as final fields set by
 * the constructor. getRoot returns the root, and callers reach the preference view directly
 * through prefView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilazo.windix11launcherr22.settings.custom.view.ShowValueEditTextPrefView;

public final class ShowValueEditTextPrefBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShowValueEditTextPrefView prefView;

    public ShowValueEditTextPrefBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShowValueEditTextPrefView prefView) {
        this.root = rootView;
        this.prefView = prefView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
