/*
 * Wraps a root ConstraintLayout and a single RecyclerView in final fields, storing the two
 * constructor arguments as given and returning the layout from getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerOnlyBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;
	@NonNull public final RecyclerView recyclerView;
	public RecyclerOnlyBinding(@NonNull ConstraintLayout rootView,
			@NonNull RecyclerView recyclerView) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public View getRoot() {
		// Returns rootView, never the RecyclerView.
		return rootView;
	}

}
