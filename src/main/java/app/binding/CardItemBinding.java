/*
 * Wraps a power menu card that holds a shut-down and a restart entry, each a ConstraintLayout with
 * an icon. bind looks up the four child views by id in a fixed order and returns a binding once
 * all are found; otherwise it throws, naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilazo.win11xlauncher.release.R;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView shutDownIcon;

  @NonNull
  public final ImageView restartIcon;

  @NonNull
  public final ConstraintLayout shutDownContainer;

  @NonNull
  public final ConstraintLayout restartContainer;

  /**
   * The two icons come first and the root third, so the argument order differs from the field
   * order: appIcon1 is the shut-down icon, container is the shut-down container, and frameLayout
   * and appIcon2 are the restart pair.
   */
  public CardItemBinding(@NonNull ImageView appIcon1, @NonNull ImageView appIcon2,
      @NonNull CardView rootView, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout frameLayout) {
    this.rootView = rootView;
    this.shutDownContainer = container;
    this.shutDownIcon = appIcon1;
    this.restartContainer = frameLayout;
    this.restartIcon = appIcon2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Wraps an inflated menu_power layout. A missing view throws NullPointerException naming its id.
   */
  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the labeled block is left, id still
    // holds the one that was missing.
    int id;
    missingId: {
      id = R.id.restartContainer;
      ConstraintLayout restartContainer = ViewBindings.findChildViewById(rootView, id);
      if (restartContainer == null) {
        break missingId;
      }

      id = R.id.restartIcon;
      ImageView restartIcon = ViewBindings.findChildViewById(rootView, id);
      if (restartIcon == null) {
        break missingId;
      }

      id = R.id.shutDownContainer;
      ConstraintLayout shutDownContainer = ViewBindings.findChildViewById(rootView, id);
      if (shutDownContainer == null) {
        break missingId;
      }

      id = R.id.shutDownIcon;
      ImageView shutDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (shutDownIcon == null) {
        break missingId;
      }

      // Casting rootView to CardView throws ClassCastException if the inflated root is some other
      // view type.
      return new CardItemBinding(shutDownIcon, restartIcon, (CardView) rootView, shutDownContainer,
          restartContainer);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
