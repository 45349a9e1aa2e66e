package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Item with a badge, an icon, a frame and a label under a ConstraintLayout root. There is no
 * inflate method.
 */
public final class FrameItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    /**
     * The parameter order is badge, icon, frame, label, which differs from the field order.
     * Callers must pass the icon before the frame.
     */
    public FrameItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badge,
            @NonNull ImageView icon, @NonNull FrameLayout frame, @NonNull TextView label) {
        this.root = rootView;
        this.badge = badge;
        this.frame = frame;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
