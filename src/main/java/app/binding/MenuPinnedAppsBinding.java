/*
 * Gives typed access to the views of the pinned-app context menu. bind walks an inflated tree and
 * looks up each required id in a fixed order. The first id it cannot find ends the search and is
 * reported by resource name in a NullPointerException. Otherwise the found views, together with
 * the root cast to CardView, go to the constructor, which only stores them, and getRoot later
 * returns that card.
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

/**
 * Binding for the pinned-app context menu (menu_pinned_apps): a CardView root with a container and
 * an icon for each action.
 */
public final class MenuPinnedAppsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * aboutAppContainer has no icon field and appSettingsIcon has no container field, so for those
   * two actions only one half is bound.
   */
  @NonNull
  public final ConstraintLayout aboutAppContainer;

  @NonNull
  public final ConstraintLayout addToDesktopContainer;

  @NonNull
  public final ImageView addToDesktopIcon;

  @NonNull
  public final ImageView appSettingsIcon;

  @NonNull
  public final ConstraintLayout pinToTaskbarContainer;

  @NonNull
  public final ImageView pinToTaskbarIcon;

  @NonNull
  public final ConstraintLayout removeFromDesktopContainer;

  @NonNull
  public final ImageView removeFromDesktopIcon;

  @NonNull
  public final ConstraintLayout runAsAdminContainer;

  @NonNull
  public final ImageView runAsAdminIcon;

  @NonNull
  public final ConstraintLayout unpinFromStartContainer;

  @NonNull
  public final ImageView unpinFromStartIcon;

  public MenuPinnedAppsBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout aboutAppContainer, @NonNull ConstraintLayout addToDesktopContainer,
      @NonNull ImageView addToDesktopIcon, @NonNull ImageView appSettingsIcon,
      @NonNull ConstraintLayout pinToTaskbarContainer, @NonNull ImageView pinToTaskbarIcon,
      @NonNull ConstraintLayout removeFromDesktopContainer,
      @NonNull ImageView removeFromDesktopIcon, @NonNull ConstraintLayout runAsAdminContainer,
      @NonNull ImageView runAsAdminIcon, @NonNull ConstraintLayout unpinFromStartContainer,
      @NonNull ImageView unpinFromStartIcon) {
    this.rootView = rootView;
    this.aboutAppContainer = aboutAppContainer;
    this.addToDesktopContainer = addToDesktopContainer;
    this.addToDesktopIcon = addToDesktopIcon;
    this.appSettingsIcon = appSettingsIcon;
    this.pinToTaskbarContainer = pinToTaskbarContainer;
    this.pinToTaskbarIcon = pinToTaskbarIcon;
    this.removeFromDesktopContainer = removeFromDesktopContainer;
    this.removeFromDesktopIcon = removeFromDesktopIcon;
    this.runAsAdminContainer = runAsAdminContainer;
    this.runAsAdminIcon = runAsAdminIcon;
    this.unpinFromStartContainer = unpinFromStartContainer;
    this.unpinFromStartIcon = unpinFromStartIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Wraps an inflated layout. A missing view throws NullPointerException naming its id.
   */
  @NonNull
  public static MenuPinnedAppsBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so after a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in field order. If both addToDesktopIcon and runAsAdminIcon are missing, only
      // addToDesktopIcon is reported, because it is searched first.
      id = R.id.aboutAppContainer;
      // The search covers the views below rootView, so the root's own id is never tested and the
      // root needs none.
      ConstraintLayout aboutAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppContainer == null) {
        break missingId;
      }

      id = R.id.addToDesktopContainer;
      ConstraintLayout addToDesktopContainer = ViewBindings.findChildViewById(rootView, id);
      if (addToDesktopContainer == null) {
        break missingId;
      }

      id = R.id.addToDesktopIcon;
      ImageView addToDesktopIcon = ViewBindings.findChildViewById(rootView, id);
      if (addToDesktopIcon == null) {
        break missingId;
      }

      id = R.id.appSettingsIcon;
      ImageView appSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsIcon == null) {
        break missingId;
      }

      id = R.id.pinToTaskbarContainer;
      ConstraintLayout pinToTaskbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinToTaskbarContainer == null) {
        break missingId;
      }

      id = R.id.pinToTaskbarIcon;
      ImageView pinToTaskbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinToTaskbarIcon == null) {
        break missingId;
      }

      id = R.id.removeFromDesktopContainer;
      ConstraintLayout removeFromDesktopContainer = ViewBindings.findChildViewById(rootView, id);
      if (removeFromDesktopContainer == null) {
        break missingId;
      }

      id = R.id.removeFromDesktopIcon;
      ImageView removeFromDesktopIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeFromDesktopIcon == null) {
        break missingId;
      }

      id = R.id.runAsAdminContainer;
      ConstraintLayout runAsAdminContainer = ViewBindings.findChildViewById(rootView, id);
      if (runAsAdminContainer == null) {
        break missingId;
      }

      id = R.id.runAsAdminIcon;
      ImageView runAsAdminIcon = ViewBindings.findChildViewById(rootView, id);
      if (runAsAdminIcon == null) {
        break missingId;
      }

      id = R.id.unpinFromStartContainer;
      ConstraintLayout unpinFromStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (unpinFromStartContainer == null) {
        break missingId;
      }

      id = R.id.unpinFromStartIcon;
      ImageView unpinFromStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (unpinFromStartIcon == null) {
        break missingId;
      }

      // The CardView cast runs only after all twelve lookups succeed. A root of another type then
      // throws ClassCastException instead of the missing-view error.
      return new MenuPinnedAppsBinding((CardView) rootView, aboutAppContainer, addToDesktopContainer, addToDesktopIcon, appSettingsIcon, pinToTaskbarContainer, pinToTaskbarIcon, removeFromDesktopContainer, removeFromDesktopIcon, runAsAdminContainer, runAsAdminIcon, unpinFromStartContainer, unpinFromStartIcon);
    }
    // getResourceName gives the full package:type/entry form of the id. An id that is absent from
    // the resources throws Resources.NotFoundException here, before the NullPointerException is
    // built.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
