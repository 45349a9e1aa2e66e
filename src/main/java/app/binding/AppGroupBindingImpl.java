/*
 * Fills AppGroupBaseBinding from an inflated row. ViewDataBinding.mapBindings collects the views
 * into an eight-slot array using the static ID-to-slot table, and the constructor casts each slot
 * to its field. There are no variables or observable fields, so the only state is the mDirtyFlags
 * word, read and written under the instance lock. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

public final class AppGroupBindingImpl extends AppGroupBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view ID to its slot in the bindings array. Slot 0 is left for the layout root,
        // so numbering starts at 1. For example, R.id.icon goes to slot 1, which the constructor
        // casts to ImageView and passes as icon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.prilazo.win11xlauncher.release.R.id.appName, 2);
        sViewsWithIds.put(com.prilazo.win11xlauncher.release.R.id.options, 3);
        sViewsWithIds.put(com.prilazo.win11xlauncher.release.R.id.remove, 4);
        sViewsWithIds.put(com.prilazo.win11xlauncher.release.R.id.childNotificationsView, 5);
        sViewsWithIds.put(com.prilazo.win11xlauncher.release.R.id.moreNotifications, 6);
        sViewsWithIds.put(com.prilazo.win11xlauncher.release.R.id.divider, 7);
    }

    public AppGroupBindingImpl(@NonNull final View root,
            @Nullable final DataBindingComponent bindingComponent) {
        // Eight slots hold the root plus the seven table entries.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings.
    private AppGroupBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (RecyclerView) bindings[5],
                (View) bindings[7], (ImageView) bindings[1], (TextView) bindings[6],
                (ImageView) bindings[3], (ImageView) bindings[4], (ConstraintLayout) bindings[0]);
        // Clears the tag on the root ConstraintLayout from slot 0 before setRootTag tags the root
        // view with this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
     * Starts with all bits set. The constructor's invalidateAll then sets it to 1, because field
     * initializers run before the constructor body.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
