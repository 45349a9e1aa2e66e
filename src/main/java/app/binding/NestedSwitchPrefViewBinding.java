/*
 * Keeps a root ConstraintLayout and a NestedSwitchToggleablePrefView together in final fields,
 * with the layout serving as the ViewBinding root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilazo.windix11launcherr22.settings.custom.view.NestedSwitchToggleablePrefView;

public final class NestedSwitchPrefViewBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;
	@NonNull public final NestedSwitchToggleablePrefView prefView;
	/**
	 * Both arguments are stored unchanged, and the constructor does not check that prefView lies
	 * within rootView.
	 */
	public NestedSwitchPrefViewBinding(@NonNull ConstraintLayout rootView,
			@NonNull NestedSwitchToggleablePrefView prefView) {
		this.rootView = rootView;
		this.prefView = prefView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

}
