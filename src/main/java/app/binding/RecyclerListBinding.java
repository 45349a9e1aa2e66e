/*
 * Holds a root ConstraintLayout with an icon, a label and a RecyclerView as final fields, copied
 * straight from the constructor arguments, and returns the root from getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;
	@NonNull public final ImageView appIcon;
	@NonNull public final TextView label;
	@NonNull public final RecyclerView recyclerView;
	public RecyclerListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
			@NonNull TextView label, @NonNull RecyclerView recyclerView) {
		this.rootView = rootView;
		// The parameter icon is kept in the field appIcon; no lookup or null check happens here.
		this.appIcon = icon;
		this.label = label;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

}
