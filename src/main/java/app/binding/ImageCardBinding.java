/*
 * Holds a card menu with three entries, each a ConstraintLayout plus its icon, for changing
 * account settings, locking and signing out; getRoot returns the CardView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView changeAccountSettingsIcon;

  @NonNull
  public final ConstraintLayout changeAccountSettings;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ConstraintLayout lockContainer;

  @NonNull
  public final ImageView signOutIcon;

  @NonNull
  public final ConstraintLayout signOutContainer;

  /**
   * Each container is passed before its icon: firstFrame and first go to the account-settings
   * pair, secondFrame and second to the lock pair, and thirdFrame and third to the sign-out pair.
   */
  public ImageCardBinding(@NonNull CardView rootView, @NonNull ConstraintLayout firstFrame,
      @NonNull ImageView first, @NonNull ConstraintLayout secondFrame,
      @NonNull ImageView second, @NonNull ConstraintLayout thirdFrame,
      @NonNull ImageView third) {
    this.rootView = rootView;
    this.changeAccountSettingsIcon = first;
    this.changeAccountSettings = firstFrame;
    this.lockIcon = second;
    this.lockContainer = secondFrame;
    this.signOutIcon = third;
    this.signOutContainer = thirdFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
