/*
 * Binds a ConstraintLayout row that holds an app icon and a label. The constructor's iconView and
 * labelView arguments are stored in appIconView and appLabel, and the row layout is what getRoot
 * returns.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemIconTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView appIconView;

    @NonNull
    public final TextView appLabel;

    public ItemIconTextBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconView,
            @NonNull TextView labelView
    ) {
        this.rootLayout = rootLayout;
        this.appIconView = iconView;
        this.appLabel = labelView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
