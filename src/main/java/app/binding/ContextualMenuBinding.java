/*
 * Holds typed references to every view of the desktop item context menu, so a caller can wire up
 * its actions without looking the views up again. There is no inflate or bind method here: the
 * caller finds the views and passes them to the constructor, which only stores them. getRoot hands
 * back the CardView that wraps the whole menu.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the desktop item context menu (menu_contextual). ContextualMenu looks the views up and
 * passes them in this order; many share a type, so a swapped argument compiles and binds the wrong view.
 */
public final class ContextualMenuBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout compressToZipContainer;

  @NonNull
  public final ImageView compressToZipIcon;

  @NonNull
  public final ConstraintLayout copyAsPathContainer;

  @NonNull
  public final ImageView copyAsPathIcon;

  /**
   * Both dividers are typed as plain View, so any view subtype fits them and the compiler cannot
   * catch a divider swapped with another view.
   */
  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  /**
   * Not every action has both halves: openAsAdminIcon has no container field, and
   * runAsAdminContainer has no icon field.
   */
  @NonNull
  public final ImageView openAsAdminIcon;

  @NonNull
  public final ConstraintLayout openContainer;

  @NonNull
  public final ConstraintLayout openFileLocationContainer;

  @NonNull
  public final ImageView openFileLocationIcon;

  @NonNull
  public final ImageView openIcon;

  @NonNull
  public final ConstraintLayout pinToStartContainer;

  @NonNull
  public final ImageView pinToStartIcon;

  @NonNull
  public final ConstraintLayout propertiesContainer;

  @NonNull
  public final ImageView propertiesIcon;

  @NonNull
  public final ConstraintLayout runAsAdminContainer;

  /**
   * The five shortcut icons have no container fields, so only the icons are reachable through this
   * binding.
   */
  @NonNull
  public final ImageView shortcutCopyIcon;

  @NonNull
  public final ImageView shortcutCutIcon;

  @NonNull
  public final ImageView shortcutDeleteIcon;

  @NonNull
  public final ImageView shortcutRenameIcon;

  @NonNull
  public final ImageView shortcutShareIcon;

  @NonNull
  public final ConstraintLayout showDesktopOptionsContainer;

  @NonNull
  public final ImageView showDesktopOptionsIcon;

  @NonNull
  public final ConstraintLayout unpinFromStartContainer;

  @NonNull
  public final ImageView unpinFromStartIcon;

  public ContextualMenuBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout compressToZipContainer, @NonNull ImageView compressToZipIcon,
      @NonNull ConstraintLayout copyAsPathContainer, @NonNull ImageView copyAsPathIcon,
      @NonNull View divider0, @NonNull View divider1, @NonNull ImageView openAsAdminIcon,
      @NonNull ConstraintLayout openContainer, @NonNull ConstraintLayout openFileLocationContainer,
      @NonNull ImageView openFileLocationIcon, @NonNull ImageView openIcon,
      @NonNull ConstraintLayout pinToStartContainer, @NonNull ImageView pinToStartIcon,
      @NonNull ConstraintLayout propertiesContainer, @NonNull ImageView propertiesIcon,
      @NonNull ConstraintLayout runAsAdminContainer, @NonNull ImageView shortcutCopyIcon,
      @NonNull ImageView shortcutCutIcon, @NonNull ImageView shortcutDeleteIcon,
      @NonNull ImageView shortcutRenameIcon, @NonNull ImageView shortcutShareIcon,
      @NonNull ConstraintLayout showDesktopOptionsContainer,
      @NonNull ImageView showDesktopOptionsIcon, @NonNull ConstraintLayout unpinFromStartContainer,
      @NonNull ImageView unpinFromStartIcon) {
    // Each parameter goes into the field of the same name, with no wrapping or copying, so the
    // binding shares the very views the caller found.
    this.rootView = rootView;
    this.compressToZipContainer = compressToZipContainer;
    this.compressToZipIcon = compressToZipIcon;
    this.copyAsPathContainer = copyAsPathContainer;
    this.copyAsPathIcon = copyAsPathIcon;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.openAsAdminIcon = openAsAdminIcon;
    this.openContainer = openContainer;
    this.openFileLocationContainer = openFileLocationContainer;
    this.openFileLocationIcon = openFileLocationIcon;
    this.openIcon = openIcon;
    this.pinToStartContainer = pinToStartContainer;
    this.pinToStartIcon = pinToStartIcon;
    this.propertiesContainer = propertiesContainer;
    this.propertiesIcon = propertiesIcon;
    this.runAsAdminContainer = runAsAdminContainer;
    this.shortcutCopyIcon = shortcutCopyIcon;
    this.shortcutCutIcon = shortcutCutIcon;
    this.shortcutDeleteIcon = shortcutDeleteIcon;
    this.shortcutRenameIcon = shortcutRenameIcon;
    this.shortcutShareIcon = shortcutShareIcon;
    this.showDesktopOptionsContainer = showDesktopOptionsContainer;
    this.showDesktopOptionsIcon = showDesktopOptionsIcon;
    this.unpinFromStartContainer = unpinFromStartContainer;
    this.unpinFromStartIcon = unpinFromStartIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The covariant CardView return type lets callers use card methods on the root without a cast.
    return rootView;
  }
}
