/*
 * Keeps a ConstraintLayout root and its ShowValuePrefView as final fields assigned once by the
 * constructor, with no view lookup of its own. getRoot hands back the root for attaching to a
 * parent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilazo.windix11launcherr22.settings.custom.view.ShowValuePrefView;

public final class ShowValuePrefBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShowValuePrefView prefView;

    public ShowValuePrefBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShowValuePrefView prefView) {
        this.root = rootView;
        this.prefView = prefView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
