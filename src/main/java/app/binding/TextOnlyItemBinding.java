/*
 * Holds a root ConstraintLayout and one TextView label in final fields, set once in the
 * constructor, with getRoot returning the layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyItemBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;
	@NonNull public final TextView label;
	/**
	 * No lookup or validation is done here; the caller supplies both views.
	 */
	public TextOnlyItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label) {
		this.rootView = rootView;
		this.label = label;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

}
