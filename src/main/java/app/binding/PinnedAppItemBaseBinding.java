package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for the pinned app item. It only holds the views, and the subclass
 * supplies the binding logic.
 */
public abstract class PinnedAppItemBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout iconContainer;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView unpinBtn;

    static {
        // Zero observable local fields, which matches the 0 passed to super below. No field
        // changes are tracked.
        LOCAL_FIELD_COUNT = 0;
    }

    public PinnedAppItemBaseBinding(Object _bindingComponent, View _root,
            ImageView icon, ConstraintLayout iconContainer, TextView label, ImageView unpinBtn) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.iconContainer = iconContainer;
        this.label = label;
        this.unpinBtn = unpinBtn;
    }
}
