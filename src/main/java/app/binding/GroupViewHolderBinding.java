/*
 * Inflates the group_view_holder layout, checks that its required child views exist, and wraps
 * them in a binding whose getRoot returns the ConstraintLayout root. inflate tries each ID in turn
 * inside a labelled block. The first lookup that returns null breaks out with that ID still in id,
 * and the code after the block turns it into a NullPointerException naming the resource. The
 * nested list is exposed twice, as childView and childList, and both point to the same
 * RecyclerView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilazo.win11xlauncher.release.R;

public final class GroupViewHolderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView childView;
    public final RecyclerView childList;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView indicator;

    @NonNull
    public final TextView title;

    public GroupViewHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView childView, @NonNull ImageView icon,
            @NonNull ImageView indicator, @NonNull TextView title) {
        this.root = rootView;
        this.childView = childView;
        this.childList = childView;
        this.icon = icon;
        this.indicator = indicator;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static GroupViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToParent is false, so parent only supplies layout params and the caller adds the
        // root itself.
        View root = inflater.inflate(R.layout.group_view_holder, parent, false);
        int id;
        missingId: {
            id = R.id.childView;
            RecyclerView childView = ViewBindings.findChildViewById(root, id);
            if (childView == null) {
                break missingId;
            }

            // groupView must be present for inflate to succeed, but only the other four views are
            // passed to the constructor.
            id = R.id.groupView;
            ConstraintLayout groupView = ViewBindings.findChildViewById(root, id);
            if (groupView == null) {
                break missingId;
            }

            id = androidx.media.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.indicator;
            ImageView indicator = ViewBindings.findChildViewById(root, id);
            if (indicator == null) {
                break missingId;
            }

            id = androidx.media.R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            return new GroupViewHolderBinding((ConstraintLayout) root, childView, icon,
                    indicator, title);
        }
        // id still holds the ID whose lookup failed. For example, it is R.id.indicator if icon was
        // found but indicator was not.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
