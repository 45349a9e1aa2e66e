/*
 * Builds the view for an alert dialog with a title, a message and negative and positive buttons,
 * all TextViews inside a ConstraintLayout. inflate creates the layout, looks up the four children
 * in turn and returns a binding that holds them, or throws a NullPointerException naming the first
 * id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilazo.win11xlauncher.release.R;

public final class CustomAlertDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView titleText;

  public CustomAlertDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView message,
      @NonNull TextView negativeBtn, @NonNull TextView positiveBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.messageText = message;
    this.negativeButton = negativeBtn;
    this.positiveButton = positiveBtn;
    this.titleText = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied here and the view stays
    // unattached for the caller to place, for example as dialog content.
    View root = inflater.inflate(R.layout.custom_alertdialog, null, false);
    int id;
    missingId: {
      // The message and title ids come from library R classes while the button ids come from the
      // app's own R class; each is looked up under root the same way.
      id = com.applovin.sdk.R.id.message;
      TextView message = ViewBindings.findChildViewById(root, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negativeBtn;
      TextView negativeBtn = ViewBindings.findChildViewById(root, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      TextView positiveBtn = ViewBindings.findChildViewById(root, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new CustomAlertDialogBinding((ConstraintLayout) root, message, negativeBtn, positiveBtn,
          title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
