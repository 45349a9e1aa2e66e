/*
 * Inflates the scrum item layout, checks for an icon, a name text and a rootView child, and keeps
 * the root and the name text. The checks run in order inside a labeled block. A missing view
 * breaks out with id holding its resource id, which becomes the exception message. Unlike the
 * other inflate methods, this one takes no attach flag, so the new view is never added to parent.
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

public final class ScrumItemBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final TextView nameText;

  public ScrumItemBinding(@NonNull ConstraintLayout root, @NonNull TextView name) {
    this.root = root;
    this.nameText = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ScrumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent only supplies layout parameters; the caller must add the returned root itself.
    View rootView = inflater.inflate(R.layout.scrum_item, parent, false);
    int id;
    // A break from this block skips the return and goes straight to the exception code below it.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The name view is the only child the returned binding keeps.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rootView;
      ConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // Passes the found name view along with the root cast to ConstraintLayout.
      return new ScrumItemBinding((ConstraintLayout) rootView, name);
    }
    // The message uses the resource name of the id recorded just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
