/*
 * Inflates a file list row and verifies that eight child views are present before building a
 * holder. The holder keeps the root, the extension and name labels, the icon and the frame around
 * it. inflate checks the children one at a time in a fixed order, and id always holds the id of
 * the lookup in progress. When a lookup comes back null, the labelled block is exited and a
 * NullPointerException is raised naming that id. The constructor stores its arguments, and getRoot
 * returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilazo.win11xlauncher.release.R;

public final class FileManagerItemListBinding implements ViewBinding {
	@NonNull public final ConstraintLayout root;
	@NonNull public final TextView extension;
	@NonNull public final ImageView icon;
	@NonNull public final FrameLayout iconFrameLayout;
	@NonNull public final TextView name;
	public FileManagerItemListBinding(@NonNull ConstraintLayout root,
			@NonNull TextView extension, @NonNull ImageView icon,
			@NonNull FrameLayout iconFrameLayout, @NonNull TextView name) {
		this.root = root;
		this.extension = extension;
		this.icon = icon;
		this.iconFrameLayout = iconFrameLayout;
		this.name = name;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	@NonNull
	public static FileManagerItemListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The row is inflated detached, so inflate returns the row root itself, which is later
		// cast to ConstraintLayout; it is added to parent afterwards only when attachToParent is
		// true.
		View rootView = inflater.inflate(R.layout.file_manager_item_list, parent, false);
		if (attachToParent) {
			parent.addView(rootView);
		}
		// Leaving the block early means the view with the current id is missing.
		int id;
		// Lookups run in the order below and stop at the first absent view, so if both checkBox
		// and name were missing the exception would name checkBox.
		missingId: {
			id = R.id.checkBox;
			CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
			if (checkBox == null) {
				break missingId;
			}

			id = R.id.createdDate;
			TextView createdDate = ViewBindings.findChildViewById(rootView, id);
			if (createdDate == null) {
				break missingId;
			}

			id = R.id.extension;
			TextView extension = ViewBindings.findChildViewById(rootView, id);
			if (extension == null) {
				break missingId;
			}

			id = R.id.fileCountOrSize;
			TextView fileCountOrSize = ViewBindings.findChildViewById(rootView, id);
			if (fileCountOrSize == null) {
				break missingId;
			}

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
			ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
			if (rootView2 == null) {
				break missingId;
			}

			return new FileManagerItemListBinding((ConstraintLayout) rootView, extension, icon,
					iconFrameLayout, name);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
