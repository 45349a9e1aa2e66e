/*
 * Holds the views of one search result row, a ConstraintLayout root with an icon and a label,
 * stored as given; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchMenuQueryItemBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;
	@NonNull public final ImageView icon;
	@NonNull public final TextView label;
	/**
	 * Has the same shape as the app result row's binding, except that the icon field keeps the
	 * name icon.
	 */
	public SearchMenuQueryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
			@NonNull TextView label) {
		this.rootView = rootView;
		this.icon = icon;
		this.label = label;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

}
