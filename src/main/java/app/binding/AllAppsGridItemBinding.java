/*
 * Wraps the views of one grid cell in the all-apps list. The static inflate builds the cell from
 * its layout resource and looks up the icon and label children by id. It returns a binding whose
 * final fields point straight at those views, with the outer ConstraintLayout as the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilazo.win11xlauncher.release.R;

public final class AllAppsGridItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView appIconView;

    @NonNull
    public final TextView appLabelView;

    public AllAppsGridItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView appIconView,
            @NonNull TextView appLabelView
    ) {
        this.rootLayout = rootLayout;
        this.appIconView = appIconView;
        this.appLabelView = appLabelView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AllAppsGridItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        // The parent is passed with attachToRoot false, so it can supply layout parameters for the
        // root without the view being added to it yet. With a null parent, the root's layout_
        // attributes are not applied.
        View root = inflater.inflate(R.layout.start_menu_all_apps_grid_item, parent, false);

        // Children are checked in the order icon, label, root id. The first missing one stops the
        // method with a NullPointerException that names its resource, so a layout without
        // appIconView fails before the label is looked up.
        int iconId = R.id.appIconView;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, iconId);
        if (iconView != null) {
            int labelId = R.id.appLabel;
            TextView labelView = (TextView) ViewBindings.findChildViewById(root, labelId);
            if (labelView != null) {
                int rootId = R.id.rootView;
                ConstraintLayout rootLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, rootId);
                if (rootLayout != null) {
                    // The inflated root is cast to ConstraintLayout and stored, so the layout's
                    // top element must be of that type or this throws ClassCastException.
                    return new AllAppsGridItemBinding((ConstraintLayout) root, iconView, labelView);
                }
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(rootId));
            }
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(labelId));
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(iconId));
    }

    /**
     * The same inflate, added to parent when attachToParent is true.
     */
    @NonNull
    public static AllAppsGridItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // after inflating.
        AllAppsGridItemBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
