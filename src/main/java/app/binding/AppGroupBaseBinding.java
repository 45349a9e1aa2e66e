/*
 * Holds the views of an app-group row as final fields for data binding: a name label, an icon,
 * options and remove images, a nested list of child notifications, a more-notifications label, a
 * divider and a ConstraintLayout root. A subclass finds the views and passes them in through the
 * constructor, which stores each one once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AppGroupBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final TextView appName;

    @NonNull
    public final RecyclerView childNotifications;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView moreNotifications;

    @NonNull
    public final ImageView options;

    @NonNull
    public final ImageView remove;

    @NonNull
    public final ConstraintLayout root;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public AppGroupBaseBinding(Object _bindingComponent, View _root,
            TextView appName, RecyclerView childNotifications, View divider, ImageView icon,
            TextView moreNotifications, ImageView options, ImageView remove, ConstraintLayout root) {
        // The 0 is the local field count, the same value as LOCAL_FIELD_COUNT, so this binding
        // watches no observable fields.
        super(_bindingComponent, _root, 0);
        this.appName = appName;
        this.childNotifications = childNotifications;
        this.divider = divider;
        this.icon = icon;
        this.moreNotifications = moreNotifications;
        this.options = options;
        this.remove = remove;
        this.root = root;
    }
}
