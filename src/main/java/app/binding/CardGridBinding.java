/*
 * Keeps final references to a card menu with three rows, each a ConstraintLayout with its icon,
 * plus one divider view; getRoot returns the CardView so callers can add the whole card to a
 * parent at once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardGridBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout aboutAppContainer;

  @NonNull
  public final ImageView appSettingsIcon;

  @NonNull
  public final View divider0;

  @NonNull
  public final ConstraintLayout removeFromListContainer;

  @NonNull
  public final ImageView removeFromListIcon;

  @NonNull
  public final ConstraintLayout runAsAdminContainer;

  @NonNull
  public final ImageView runAsAdminIcon;

  /**
   * Arguments bind by position, not by name: firstLayout and firstTile become aboutAppContainer
   * and appSettingsIcon, rightLine becomes divider0, and the second and third layout-and-tile
   * pairs become the remove-from-list and run-as-admin fields.
   */
  public CardGridBinding(@NonNull CardView rootView, @NonNull ConstraintLayout firstLayout,
      @NonNull ImageView firstTile, @NonNull View rightLine,
      @NonNull ConstraintLayout secondLayout, @NonNull ImageView secondTile,
      @NonNull ConstraintLayout thirdLayout, @NonNull ImageView thirdTile) {
    this.rootView = rootView;
    this.aboutAppContainer = firstLayout;
    this.appSettingsIcon = firstTile;
    this.divider0 = rightLine;
    this.removeFromListContainer = secondLayout;
    this.removeFromListIcon = secondTile;
    this.runAsAdminContainer = thirdLayout;
    this.runAsAdminIcon = thirdTile;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
