/*
 * Holds the views of a group row as final fields set once in the constructor: a ConstraintLayout
 * root, a nested RecyclerView for children, an icon, an indicator image and a title. Nothing here
 * looks views up, so the caller must supply them already found. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class GroupViewHolderAltBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView childView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView indicator;

    @NonNull
    public final TextView title;

    public GroupViewHolderAltBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView childView, @NonNull ImageView icon,
            @NonNull ImageView indicator, @NonNull TextView title) {
        this.root = rootView;
        this.childView = childView;
        this.icon = icon;
        this.indicator = indicator;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
