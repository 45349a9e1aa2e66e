/*
 * Holds the views of the network status tile's data-binding layout as final fields, set once in
 * the constructor from views the subclass has already found.
 */
package com.prilazo.win11xlauncher.release.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for the network status tile. It only holds the views, and the subclass
 * supplies the binding logic.
 */
public abstract class NotificationPanelNetworkStatusItemBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView unpinButton;

    static {
        // No observable local fields are tracked, which matches the 0 passed to the
        // ViewDataBinding constructor.
        LOCAL_FIELD_COUNT = 0;
    }

    public NotificationPanelNetworkStatusItemBinding(Object _bindingComponent, View _root,
            ImageView icon, ConstraintLayout iconContainer, TextView label, ImageView unpinBtn) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        // The iconContainer argument is stored under the name container.
        this.container = iconContainer;
        this.label = label;
        this.unpinButton = unpinBtn;
    }
}
