/*
 * Holds the views of one app result row in the search menu, a ConstraintLayout root with the app's
 * icon and label, stored as they are passed in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchMenuQueryAppItemBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;
	@NonNull public final ImageView appIconView;
	@NonNull public final TextView label;
	public SearchMenuQueryAppItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
			@NonNull TextView label) {
		this.rootView = rootView;
		// The constructor's icon parameter is kept under the field name appIconView.
		this.appIconView = icon;
		this.label = label;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

}
