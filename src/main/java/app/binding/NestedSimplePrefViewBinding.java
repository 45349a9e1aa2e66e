/*
 * Pairs a root ConstraintLayout with one NestedSimpleToggleablePrefView, stores both as given, and
 * reports the layout as the binding root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilazo.windix11launcherr22.settings.custom.view.NestedSimpleToggleablePrefView;

public final class NestedSimplePrefViewBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;
	@NonNull public final NestedSimpleToggleablePrefView prefView;
	public NestedSimplePrefViewBinding(@NonNull ConstraintLayout rootView,
			@NonNull NestedSimpleToggleablePrefView prefView) {
		this.rootView = rootView;
		this.prefView = prefView;
	}

	@Override
	@NonNull
	public View getRoot() {
		// Hands back rootView; prefView is reached only through its own field.
		return rootView;
	}

}
