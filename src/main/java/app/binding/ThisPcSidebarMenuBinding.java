/*
 * Builds a sidebar menu from its layout. It requires an icon, a text and a
 * remove-from-quick-access item to be present, and keeps the card root and the remove item for
 * callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilazo.win11xlauncher.release.R;

public final class ThisPcSidebarMenuBinding implements ViewBinding {
    @NonNull
    public final CardView rootCard;

    @NonNull
    public final ConstraintLayout removeFromQuickAccessLayout;

    public ThisPcSidebarMenuBinding(
            @NonNull CardView rootCard,
            @NonNull ConstraintLayout removeFromQuickAccessLayout
    ) {
        this.rootCard = rootCard;
        this.removeFromQuickAccessLayout = removeFromQuickAccessLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootCard;
    }

    @NonNull
    public static ThisPcSidebarMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent, so the card carries no parent layout
        // parameters, and the caller must size and place it.
        View root = inflater.inflate(R.layout.popup_window_this_pc_sidebar_menu, null, false);

        // The folder icon and text are looked up only to check that they exist; the binding keeps
        // neither. A layout missing either one still fails with a NullPointerException naming that
        // id, checked in the order icon, text, remove item.
        int iconId = R.id.folderIcon;
        ImageView folderIcon = (ImageView) ViewBindings.findChildViewById(root, iconId);
        if (folderIcon != null) {
            int textId = R.id.folderText;
            TextView folderText = (TextView) ViewBindings.findChildViewById(root, textId);
            if (folderText != null) {
                int removeId = R.id.removeFromQuickAccess;
                ConstraintLayout removeLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, removeId);
                if (removeLayout != null) {
                    // The inflated root must be a CardView for this cast to succeed.
                    return new ThisPcSidebarMenuBinding((CardView) root, removeLayout);
                }
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(removeId));
            }
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(textId));
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(iconId));
    }
}
