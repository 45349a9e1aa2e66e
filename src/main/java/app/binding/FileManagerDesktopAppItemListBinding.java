/*
 * Holds the views of one app row in the file manager's desktop list. inflate builds the row from
 * its layout, looks up the icon and label children by id and wraps them, and throws if either is
 * absent. The constructor only stores the views, and getRoot returns the row's ConstraintLayout.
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

public final class FileManagerDesktopAppItemListBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final ImageView appIconView;

  /**
   * Filled from the child whose id is appLabel; the field keeps the shorter name label.
   */
  @NonNull public final TextView label;

  public FileManagerDesktopAppItemListBinding(
      @NonNull ConstraintLayout root, @NonNull ImageView appIconView, @NonNull TextView appLabel) {
    this.root = root;
    this.appIconView = appIconView;
    this.label = appLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FileManagerDesktopAppItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated row itself rather than the parent,
    // which is why the row is added by hand below; when attachToParent is true, parent must not be
    // null.
    View rootView = inflater.inflate(R.layout.file_manager_desktop_app_item_list, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Each failed lookup breaks out while id still holds the id it searched for, so the exception
    // below names the first view that is missing.
    missingId: {
      id = R.id.appIconView;
      ImageView appIconView = ViewBindings.findChildViewById(rootView, id);
      if (appIconView == null) {
        break missingId;
      }

      id = R.id.appLabel;
      TextView appLabel = ViewBindings.findChildViewById(rootView, id);
      if (appLabel == null) {
        break missingId;
      }

      // This cast holds only while the layout's top-level element is a ConstraintLayout.
      return new FileManagerDesktopAppItemListBinding((ConstraintLayout) rootView, appIconView, appLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
