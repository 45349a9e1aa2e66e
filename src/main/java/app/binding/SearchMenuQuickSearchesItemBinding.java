/*
 * Holds the views of one quick-search entry in the search menu: a ConstraintLayout root and its
 * text label, stored as passed in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchMenuQuickSearchesItemBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;
	@NonNull public final TextView label;
	/**
	 * The label comes first in the argument list and the root second, the reverse of the other
	 * search row bindings.
	 */
	public SearchMenuQuickSearchesItemBinding(@NonNull TextView label, @NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
		this.label = label;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

}
