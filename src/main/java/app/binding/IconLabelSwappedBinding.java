/*
 * Holds a root ConstraintLayout with an image view and a label, and returns the root from getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconLabelSwappedBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;
	@NonNull public final ImageView widgetPreview;
	@NonNull public final TextView label;
	/**
	 * The root comes last in the parameter list but is still what getRoot returns; the icon
	 * argument is stored as widgetPreview.
	 */
	public IconLabelSwappedBinding(@NonNull ImageView icon, @NonNull TextView label,
			@NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
		this.widgetPreview = icon;
		this.label = label;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

}
