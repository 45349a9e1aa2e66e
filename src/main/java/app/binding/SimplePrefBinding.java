/*
 * Inflates the simple_pref_view_item layout, finds its single SimplePrefView by the prefView ID,
 * and wraps it with the ConstraintLayout root. With only one required view, inflate checks it
 * directly instead of using a labelled block.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.settings.custom.view.SimplePrefView;

public final class SimplePrefBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SimplePrefView prefView;

    public SimplePrefBinding(@NonNull ConstraintLayout rootView, @NonNull SimplePrefView prefView) {
        this.root = rootView;
        this.prefView = prefView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static SimplePrefBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToParent is false, so the caller must add the returned root to parent.
        View root = inflater.inflate(R.layout.simple_pref_view_item, parent, false);
        SimplePrefView prefView = ViewBindings.findChildViewById(root, R.id.prefView);
        if (prefView == null) {
            // The resource name of the missing ID goes into the NullPointerException message, so
            // the error says which view the layout lacks.
            String missingId = root.getResources().getResourceName(R.id.prefView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SimplePrefBinding((ConstraintLayout) root, prefView);
    }
}
