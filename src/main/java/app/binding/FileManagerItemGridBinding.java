/*
 * Holds the views of one file-manager grid cell. bind checks, in a fixed order, that the given
 * root contains each required child, and keeps six of the views in fields. The checkbox, its
 * background icon and a nested child with id rootView must be present but are not stored. The
 * first missing child stops the checks and throws a NullPointerException that names it.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilazo.win11xlauncher.release.R;

public final class FileManagerItemGridBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;
	/**
	 * Wraps the selection checkbox; the checkbox itself is looked up only to confirm that it
	 * exists.
	 */
	@NonNull public final FrameLayout checkBoxContainer;
	@NonNull public final TextView extension;
	@NonNull public final ImageView icon;
	@NonNull public final FrameLayout iconFrameLayout;
	@NonNull public final TextView name;
	public FileManagerItemGridBinding(@NonNull ConstraintLayout rootView,
			@NonNull FrameLayout checkBoxContainer, @NonNull TextView extension,
			@NonNull ImageView icon, @NonNull FrameLayout iconFrameLayout,
			@NonNull TextView name) {
		this.rootView = rootView;
		this.checkBoxContainer = checkBoxContainer;
		this.extension = extension;
		this.icon = icon;
		this.iconFrameLayout = iconFrameLayout;
		this.name = name;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static FileManagerItemGridBinding bind(@NonNull View rootView) {
		// Leaving the block early means the view with the current id is missing.
		int id;
		missingId: {
			// The order of these lookups decides which id is reported when several are absent:
			// checkBox is checked first and rootView last.
			id = R.id.checkBox;
			CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
			if (checkBox == null) {
				break missingId;
			}

			id = R.id.checkBoxContainer;
			FrameLayout checkBoxContainer = ViewBindings.findChildViewById(rootView, id);
			if (checkBoxContainer == null) {
				break missingId;
			}

			id = R.id.checkboxBgIcon;
			ImageView checkboxBgIcon = ViewBindings.findChildViewById(rootView, id);
			if (checkboxBgIcon == null) {
				break missingId;
			}

			id = R.id.extension;
			TextView extension = ViewBindings.findChildViewById(rootView, id);
			if (extension == null) {
				break missingId;
			}

			// This id is taken from the androidx.media R class rather than the app's own, while
			// every other lookup here uses the app's R.
			id = androidx.media.R.id.icon;
			ImageView icon = ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = R.id.iconFrameLayout;
			FrameLayout iconFrameLayout = ViewBindings.findChildViewById(rootView, id);
			if (iconFrameLayout == null) {
				break missingId;
			}

			id = R.id.name;
			TextView name = ViewBindings.findChildViewById(rootView, id);
			if (name == null) {
				break missingId;
			}

			id = R.id.rootView;
			// A child with id rootView must exist inside the given root; it is a different view
			// from the root passed in, which is what the binding stores.
			ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
			if (rootView2 == null) {
				break missingId;
			}

			return new FileManagerItemGridBinding((ConstraintLayout) rootView, checkBoxContainer,
					extension, icon, iconFrameLayout, name);
		}
		// getResourceName returns the package:type/entry form of the id, so the message ends with
		// something like package:id/name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
