/*
 * Inflates one grid item layout, checks that its icon and label views exist, and returns a holder
 * with the root, icon and label. inflate is the entry point. It inflates without attaching, adds
 * the root to the parent only when asked, then looks up each required child in turn. The first
 * child not found ends the lookup and causes a NullPointerException naming that view's resource
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilazo.win11xlauncher.release.R;

public final class FileManagerDesktopGeneralItemGridBinding implements ViewBinding {
	@NonNull public final ConstraintLayout root;
	@NonNull public final ImageView appIconView;
	@NonNull public final TextView label;
	public FileManagerDesktopGeneralItemGridBinding(@NonNull ConstraintLayout root,
			@NonNull ImageView appIcon, @NonNull TextView label) {
		this.root = root;
		this.appIconView = appIcon;
		this.label = label;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	@NonNull
	public static FileManagerDesktopGeneralItemGridBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToRoot false returns the item root itself rather than the parent,
		// which the later cast to ConstraintLayout relies on; attachment is left to addView below.
		View root = inflater.inflate(R.layout.file_manager_desktop_general_item_grid, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// Leaving the block early means the view with the current id is missing.
		int id;
		missingId: {
			id = R.id.appIconView;
			ImageView appIcon = ViewBindings.findChildViewById(root, id);
			if (appIcon == null) {
				break missingId;
			}

			id = R.id.appLabel;
			TextView label = ViewBindings.findChildViewById(root, id);
			if (label == null) {
				break missingId;
			}

			return new FileManagerDesktopGeneralItemGridBinding((ConstraintLayout) root, appIcon,
					label);
		}
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
