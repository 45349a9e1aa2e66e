/*
 * Holds direct references to the views of a card item: a CardView root, several image views each
 * paired with a FrameLayout, the constraint layouts around them and two plain separator views.
 * Nothing here inflates or searches a layout. A caller builds the object from views it has already
 * found, then reads the public final fields, and getRoot hands the CardView back as the
 * ViewBinding root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding2 implements ViewBinding {

  /**
   * The view getRoot returns, stored unchanged from the first constructor argument.
   */
  @NonNull public final CardView root;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final ImageView iconView;

  @NonNull public final FrameLayout iconFrame;

  @NonNull public final ImageView thumbnailView;

  @NonNull public final FrameLayout thumbnailFrame;

  @NonNull public final ConstraintLayout innerLayout;

  @NonNull public final View firstSeparator;

  @NonNull public final View secondSeparator;

  @NonNull public final ImageView badgeView;

  @NonNull public final FrameLayout badgeFrame;

  @NonNull public final ConstraintLayout badgeLayout;

  @NonNull public final ImageView overlayView;

  @NonNull public final FrameLayout overlayFrame;

  @NonNull public final ConstraintLayout overlayLayout;

  @NonNull public final ImageView markView;

  @NonNull public final FrameLayout markFrame;

  @NonNull public final ConstraintLayout markLayout;

  @NonNull public final ImageView actionView;

  @NonNull public final FrameLayout actionFrame;

  @NonNull public final ConstraintLayout actionLayout;

  /**
   * Assigns each argument to a field by position, not by name: actionRoot becomes contentLayout,
   * badgeIcon becomes thumbnailView, imageBg becomes badgeView, markBg becomes overlayView,
   * primaryIcon becomes markView and secondaryIcon becomes actionView. Many arguments share a
   * type, so a swapped pair still compiles. Callers must therefore pass views in exactly the
   * declared parameter order.
   */
  public CardItemBinding2(
      @NonNull CardView root,
      @NonNull ConstraintLayout actionRoot,
      @NonNull ImageView actionIcon,
      @NonNull FrameLayout actionIconBg,
      @NonNull ImageView badgeIcon,
      @NonNull FrameLayout badgeIconBg,
      @NonNull ConstraintLayout badgeRoot,
      @NonNull View firstSeparator,
      @NonNull View secondSeparator,
      @NonNull ImageView imageBg,
      @NonNull FrameLayout imageBgWrapper,
      @NonNull ConstraintLayout imageRoot,
      @NonNull ImageView markBg,
      @NonNull FrameLayout markBgWrapper,
      @NonNull ConstraintLayout markRoot,
      @NonNull ImageView primaryIcon,
      @NonNull FrameLayout primaryIconBg,
      @NonNull ConstraintLayout primaryLayoutContainer,
      @NonNull ImageView secondaryIcon,
      @NonNull FrameLayout secondaryIconBg,
      @NonNull ConstraintLayout secondaryRoot) {
    this.root = root;
    this.contentLayout = actionRoot;
    this.iconView = actionIcon;
    this.iconFrame = actionIconBg;
    this.thumbnailView = badgeIcon;
    this.thumbnailFrame = badgeIconBg;
    this.innerLayout = badgeRoot;
    this.firstSeparator = firstSeparator;
    this.secondSeparator = secondSeparator;
    // For example, the ImageView given as the tenth argument, imageBg, is the one read later
    // through badgeView.
    this.badgeView = imageBg;
    this.badgeFrame = imageBgWrapper;
    this.badgeLayout = imageRoot;
    this.overlayView = markBg;
    this.overlayFrame = markBgWrapper;
    this.overlayLayout = markRoot;
    this.markView = primaryIcon;
    this.markFrame = primaryIconBg;
    this.markLayout = primaryLayoutContainer;
    this.actionView = secondaryIcon;
    this.actionFrame = secondaryIconBg;
    this.actionLayout = secondaryRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same CardView given to the constructor, typed as View as the ViewBinding
    // interface requires.
    return root;
  }

}
