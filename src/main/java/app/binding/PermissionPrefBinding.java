/*
 * Pairs a ConstraintLayout root with the single PermissionPrefView it contains. Callers can reach
 * that view directly, while the layout is what getRoot returns and what gets added to a hierarchy.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilazo.windix11launcherr22.settings.custom.view.PermissionPrefView;

public final class PermissionPrefBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final PermissionPrefView permissionPrefView;

    public PermissionPrefBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull PermissionPrefView permissionPrefView
    ) {
        this.rootLayout = rootLayout;
        this.permissionPrefView = permissionPrefView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
