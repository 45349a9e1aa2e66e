/*
 * Builds a data binding for a pinned-app item. ViewDataBinding.mapBindings fills a six-slot array
 * from the static ID table, and the constructor casts the icon, icon container, label and unpin
 * button slots into the NotificationPanelNetworkStatusItemBinding superclass. There are no
 * variables or observed fields, so mDirtyFlags, guarded by the instance lock, is the only state.
 * invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilazo.win11xlauncher.release.R;
import com.prilazo.win11xlauncher.release.databinding.NotificationPanelNetworkStatusItemBinding;

public final class PinnedAppItemBindingImpl extends NotificationPanelNetworkStatusItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the layout root, so IDs start at 1. For example, R.id.label maps to slot 4,
        // which is passed to the superclass as a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 1);
        sViewsWithIds.put(R.id.iconContainer, 2);
        sViewsWithIds.put(androidx.media.R.id.icon, 3);
        sViewsWithIds.put(R.id.label, 4);
        sViewsWithIds.put(R.id.unpinBtn, 5);
    }

    public PinnedAppItemBindingImpl(@NonNull final View root,
            @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings.
    private PinnedAppItemBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (ConstraintLayout) bindings[2],
                (TextView) bindings[4], (ImageView) bindings[5]);
        final LinearLayout rootView = (LinearLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding after the ConstraintLayout in slot 0 has had its
        // tag cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * The initial all-ones value is replaced by 1 when the constructor calls invalidateAll, since
     * field initializers run before the constructor body.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
