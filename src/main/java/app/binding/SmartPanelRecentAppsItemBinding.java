/*
 * Inflates the smart_panel_recent_apps_item layout and binds its app icon, label and a second icon
 * under a ConstraintLayout root. inflate looks the views up in a fixed order inside a labelled
 * block. The first null lookup breaks out with its ID still held in id, and that ID is resolved to
 * a resource name for the NullPointerException. All four views must exist and the root must be a
 * ConstraintLayout, or inflate throws.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilazo.win11xlauncher.release.R;

public final class SmartPanelRecentAppsItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView appIconView;

    @NonNull
    public final TextView appLabel;

    @NonNull
    public final ImageView icon;

    public SmartPanelRecentAppsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView appIcon, @NonNull TextView appLabel, @NonNull ImageView icon) {
        this.root = rootView;
        // The appIcon argument is stored as appIconView, matching the layout ID.
        this.appIconView = appIcon;
        this.appLabel = appLabel;
        this.icon = icon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static SmartPanelRecentAppsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.smart_panel_recent_apps_item, parent, false);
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

            // Unlike the other IDs, this one comes from the media library's R class.
            id = androidx.media.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon == null) {
                break missingId;
            }

            // The LinearLayout is required for inflate to succeed, but it is not kept in the
            // binding.
            id = R.id.rootView;
            LinearLayout rootView = ViewBindings.findChildViewById(root, id);
            if (rootView == null) {
                break missingId;
            }

            return new SmartPanelRecentAppsItemBinding((ConstraintLayout) root, appIcon, appLabel,
                    icon);
        }
        // For example, if appLabel was found but icon was not, id holds the icon ID here.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
