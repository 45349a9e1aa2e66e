/*
 * Inflates the search_menu_top_apps_item layout and binds its app icon and label under a CardView
 * root. inflate looks up the icon, the label and a LinearLayout with the rootView ID, in that
 * order, inside a labelled block. If any lookup returns null it breaks out, and the retained id is
 * resolved to a resource name for the NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilazo.win11xlauncher.release.R;

public final class SearchMenuTopAppsItemBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final ImageView appIconView;

    @NonNull
    public final TextView appLabel;

    public SearchMenuTopAppsItemBinding(@NonNull CardView rootView, @NonNull ImageView appIcon,
            @NonNull TextView appLabel) {
        this.root = rootView;
        // The appIcon argument is stored as appIconView, the field name that matches the layout
        // ID.
        this.appIconView = appIcon;
        this.appLabel = appLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static SearchMenuTopAppsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.search_menu_top_apps_item, parent, false);
        int id;
        missingId: {
            id = R.id.appIconView;
            ImageView appIcon = ViewBindings.findChildViewById(root, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.appLabel;
            TextView appLabel = ViewBindings.findChildViewById(root, id);
            if (appLabel == null) {
                break missingId;
            }

            // The LinearLayout must exist for inflate to succeed, but it is not kept in the
            // binding.
            id = R.id.rootView;
            LinearLayout rootView = ViewBindings.findChildViewById(root, id);
            if (rootView == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a CardView; any other type would throw
            // ClassCastException.
            return new SearchMenuTopAppsItemBinding((CardView) root, appIcon, appLabel);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
