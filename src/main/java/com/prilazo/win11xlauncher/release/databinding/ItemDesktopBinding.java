/*
 * Binds the item_desktop layout's four child views to typed fields so callers skip repeated
 * lookups. inflate builds the view tree, finds each required child by id in a fixed order and
 * passes them to the constructor, and getRoot returns the ConstraintLayout that holds them.
 */
package com.prilazo.win11xlauncher.release.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilazo.win11xlauncher.release.R;

/**
 * Desktop item (item_desktop): a drop shadow (badge), an icon, an icon frame and a label under a
 * ConstraintLayout root.
 */
public final class ItemDesktopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView dropShadow;

    @NonNull
    public final FrameLayout iconFrame;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    /**
     * The arguments come in the order root, badge, icon, frame, label, which is not the field
     * order: badge is stored as dropShadow and frame as iconFrame.
     */
    public ItemDesktopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badge,
            @NonNull ImageView icon, @NonNull FrameLayout frame, @NonNull TextView label) {
        this.root = rootView;
        this.dropShadow = badge;
        this.iconFrame = frame;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates item_desktop detached from parent (added only when attachToParent is true). A
     * missing child throws NullPointerException naming its id.
     */
    @NonNull
    public static ItemDesktopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater use the parent to build
        // layout params without adding the view; addView below attaches it, and a null parent with
        // attachToParent true throws NullPointerException there.
        View root = inflater.inflate(R.layout.item_desktop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // id keeps the last id tried, and each lookup breaks out at its first miss, so the message
        // names the absent child. For example, if icon is missing, id is R.id.icon and iconFrame
        // and label are never looked up.
        missingId: {
            id = R.id.dropShadow;
            ImageView dropShadow = ViewBindings.findChildViewById(root, id);
            if (dropShadow == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iconFrame;
            FrameLayout iconFrame = ViewBindings.findChildViewById(root, id);
            if (iconFrame == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(root, id);
            if (label == null) {
                break missingId;
            }

            // The cast requires item_desktop's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ItemDesktopBinding((ConstraintLayout) root, dropShadow, icon, iconFrame, label);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
