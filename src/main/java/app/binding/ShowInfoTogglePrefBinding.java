/*
 * Pairs a ConstraintLayout root with the ShowInfoToggleablePrefView it contains. Both are stored
 * once in the constructor, and getRoot returns the root so the row can be attached to a parent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilazo.windix11launcherr22.settings.custom.view.ShowInfoToggleablePrefView;

public final class ShowInfoTogglePrefBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShowInfoToggleablePrefView prefView;

    public ShowInfoTogglePrefBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShowInfoToggleablePrefView prefView) {
        this.root = rootView;
        this.prefView = prefView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
