package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Plain holder for the card layout's views: a CardView root plus action, badge, image, mark,
 * primary and secondary groups. Each group has its own ConstraintLayout, an ImageView and a
 * FrameLayout. Two plain View separators sit between them.
 */
public final class CardItemBinding2 implements ViewBinding {

  @NonNull public final CardView root;

  @NonNull public final ConstraintLayout actionRoot;

  @NonNull public final ImageView actionIcon;

  @NonNull public final FrameLayout actionIconBg;

  @NonNull public final ImageView badgeIcon;

  @NonNull public final FrameLayout badgeIconBg;

  @NonNull public final ConstraintLayout badgeRoot;

  @NonNull public final View firstSeparator;

  @NonNull public final View secondSeparator;

  @NonNull public final ImageView imageBg;

  @NonNull public final FrameLayout imageBgWrapper;

  @NonNull public final ConstraintLayout imageRoot;

  @NonNull public final ImageView markBg;

  @NonNull public final FrameLayout markBgWrapper;

  @NonNull public final ConstraintLayout markRoot;

  @NonNull public final ImageView primaryIcon;

  @NonNull public final FrameLayout primaryIconBg;

  @NonNull public final ConstraintLayout primaryLayoutContainer;

  @NonNull public final ImageView secondaryIcon;

  @NonNull public final FrameLayout secondaryIconBg;

  @NonNull public final ConstraintLayout secondaryRoot;

  /**
   * Views are taken by position in field order. Many neighbouring parameters share a type, such as
   * the ImageView, FrameLayout and ConstraintLayout runs. A swapped argument still compiles and
   * binds the wrong view.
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
    this.actionRoot = actionRoot;
    this.actionIcon = actionIcon;
    this.actionIconBg = actionIconBg;
    this.badgeIcon = badgeIcon;
    this.badgeIconBg = badgeIconBg;
    this.badgeRoot = badgeRoot;
    this.firstSeparator = firstSeparator;
    this.secondSeparator = secondSeparator;
    this.imageBg = imageBg;
    this.imageBgWrapper = imageBgWrapper;
    this.imageRoot = imageRoot;
    this.markBg = markBg;
    this.markBgWrapper = markBgWrapper;
    this.markRoot = markRoot;
    this.primaryIcon = primaryIcon;
    this.primaryIconBg = primaryIconBg;
    this.primaryLayoutContainer = primaryLayoutContainer;
    this.secondaryIcon = secondaryIcon;
    this.secondaryIconBg = secondaryIconBg;
    this.secondaryRoot = secondaryRoot;
  }

  /**
   * Returns the outer CardView, not any of the inner group ConstraintLayouts.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
