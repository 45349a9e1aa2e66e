/*
 * Data-binding class for a layout whose root is a ConstraintLayout holding a
 * NestedCheckboxToggleablePrefView. The public constructor maps the root's views into a two-slot
 * array, with sViewsWithIds placing prefView at index 1, and passes that view to the superclass.
 * It then marks all bindings dirty. With no bound expressions, executeBindings only clears the
 * flags, and hasPendingBindings reports whether any are still set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.settings.custom.view.NestedCheckboxToggleablePrefView;

public final class PrefViewCheckboxBinding extends NestedCheckboxPrefBinding {
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.prefView, 1);
	}
	/**
	 * Starts with all bits set, so the binding counts as pending even before invalidateAll runs;
	 * invalidateAll then narrows it to bit 0 and requests a rebind.
	 */
	public long mDirtyFlags = -1L;
	public PrefViewCheckboxBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
	}
	private PrefViewCheckboxBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, (NestedCheckboxToggleablePrefView) bindings[1]);
		((ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		// No bound expressions; only the dirty flags are cleared.
		synchronized(this) {
			mDirtyFlags = 0L;
		}
	}
}
