/*
 * Binds a menu card of twelve entries, each a ConstraintLayout with an icon: open, run as admin,
 * unpin from and pin to start, unpin from and pin to taskbar, app settings, remove app, rate and
 * review, share app, file location and share. bind finds all twenty-four child views under the
 * given root in one fixed order and passes them to the constructor. The first lookup that returns
 * null ends the search and leads to a NullPointerException naming that id. getRoot returns the
 * CardView for callers that add the card to a parent.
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

public final class TileGridBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout openContainer;

  @NonNull
  public final ImageView openIcon;

  @NonNull
  public final ConstraintLayout runContainer;

  @NonNull
  public final ImageView runAsAdminIcon;

  @NonNull
  public final ConstraintLayout unpinFromStartContainer;

  @NonNull
  public final ImageView unpinFromStartIcon;

  @NonNull
  public final ConstraintLayout pinToStartContainer;

  @NonNull
  public final ImageView pinToStartIcon;

  @NonNull
  public final ConstraintLayout unpinFromTaskbarContainer;

  @NonNull
  public final ImageView unpinFromTaskbarIcon;

  @NonNull
  public final ConstraintLayout pinToTaskbarContainer;

  @NonNull
  public final ImageView pinToTaskbarIcon;

  @NonNull
  public final ConstraintLayout appSettingsContainer;

  @NonNull
  public final ImageView appSettingsIcon;

  @NonNull
  public final ImageView removeAppIcon;

  @NonNull
  public final ConstraintLayout removeAppContainer;

  @NonNull
  public final ConstraintLayout rateAndReviewContainer;

  @NonNull
  public final ImageView rateAndReviewIcon;

  @NonNull
  public final ConstraintLayout shareAppContainer;

  @NonNull
  public final ImageView shareAppIcon;

  @NonNull
  public final ConstraintLayout fileLocationContainer;

  @NonNull
  public final ImageView fileLocationIcon;

  @NonNull
  public final ConstraintLayout shareContainer;

  @NonNull
  public final ImageView shareIcon;

  /**
   * Arguments are positional: cornerTabsFirst through cornerTabsTwelfth fill the containers in
   * field order from open to share. The eighth slot is the exception, taking its icon before its
   * container, so a call must list removeAppIcon and then removeAppContainer.
   */
  public TileGridBinding(@NonNull CardView rootView, @NonNull ConstraintLayout cornerTabsFirst,
      @NonNull ImageView cornerTabsFirstIcon, @NonNull ConstraintLayout cornerTabsSecond,
      @NonNull ImageView cornerTabsSecondIcon, @NonNull ConstraintLayout cornerTabsThird,
      @NonNull ImageView cornerTabsThirdIcon, @NonNull ConstraintLayout cornerTabsFourth,
      @NonNull ImageView cornerTabsFourthIcon, @NonNull ConstraintLayout cornerTabsFifth,
      @NonNull ImageView cornerTabsFifthIcon, @NonNull ConstraintLayout cornerTabsSixth,
      @NonNull ImageView cornerTabsSixthIcon, @NonNull ConstraintLayout cornerTabsSeventh,
      @NonNull ImageView cornerTabsSeventhIcon, @NonNull ImageView cornerTabsEighthIcon,
      @NonNull ConstraintLayout cornerTabsEighth, @NonNull ConstraintLayout cornerTabsNinth,
      @NonNull ImageView cornerTabsNinthIcon, @NonNull ConstraintLayout cornerTabsTenth,
      @NonNull ImageView cornerTabsTenthIcon, @NonNull ConstraintLayout cornerTabsEleventh,
      @NonNull ImageView cornerTabsEleventhIcon, @NonNull ConstraintLayout cornerTabsTwelfth,
      @NonNull ImageView cornerTabsTwelfthIcon) {
    this.rootView = rootView;
    this.openContainer = cornerTabsFirst;
    this.openIcon = cornerTabsFirstIcon;
    this.runContainer = cornerTabsSecond;
    this.runAsAdminIcon = cornerTabsSecondIcon;
    this.unpinFromStartContainer = cornerTabsThird;
    this.unpinFromStartIcon = cornerTabsThirdIcon;
    this.pinToStartContainer = cornerTabsFourth;
    this.pinToStartIcon = cornerTabsFourthIcon;
    this.unpinFromTaskbarContainer = cornerTabsFifth;
    this.unpinFromTaskbarIcon = cornerTabsFifthIcon;
    this.pinToTaskbarContainer = cornerTabsSixth;
    this.pinToTaskbarIcon = cornerTabsSixthIcon;
    this.appSettingsContainer = cornerTabsSeventh;
    this.appSettingsIcon = cornerTabsSeventhIcon;
    // The eighth pair is stored icon first, matching the swapped order of the parameter list.
    this.removeAppIcon = cornerTabsEighthIcon;
    this.removeAppContainer = cornerTabsEighth;
    this.rateAndReviewContainer = cornerTabsNinth;
    this.rateAndReviewIcon = cornerTabsNinthIcon;
    this.shareAppContainer = cornerTabsTenth;
    this.shareAppIcon = cornerTabsTenthIcon;
    this.fileLocationContainer = cornerTabsEleventh;
    this.fileLocationIcon = cornerTabsEleventhIcon;
    this.shareContainer = cornerTabsTwelfth;
    this.shareIcon = cornerTabsTwelfthIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Wraps an inflated menu_search_item layout. A missing view throws NullPointerException naming
   * its id.
   */
  @NonNull
  public static TileGridBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress; after a break, the code below uses it to name the
    // missing view.
    int id;
    // Leaving this labeled block with break skips the return and falls through to the throw, so
    // only a complete set of twenty-four views reaches the constructor.
    missingId: {
      id = R.id.openContainer;
      // findChildViewById searches the descendants of rootView, so the root CardView itself never
      // satisfies a lookup.
      ConstraintLayout openContainer = ViewBindings.findChildViewById(rootView, id);
      // If the layout lacks openContainer, the block exits at this first check and no other id is
      // looked up; if both openIcon and shareIcon are absent, the message names openIcon, because
      // it is checked first.
      if (openContainer == null) {
        break missingId;
      }

      id = R.id.openIcon;
      ImageView openIcon = ViewBindings.findChildViewById(rootView, id);
      if (openIcon == null) {
        break missingId;
      }

      // runContainer is paired with runAsAdminIcon, the only pair whose container and icon ids
      // begin with different words.
      id = R.id.runContainer;
      ConstraintLayout runContainer = ViewBindings.findChildViewById(rootView, id);
      if (runContainer == null) {
        break missingId;
      }

      id = R.id.runAsAdminIcon;
      ImageView runAsAdminIcon = ViewBindings.findChildViewById(rootView, id);
      if (runAsAdminIcon == null) {
        break missingId;
      }

      // For both start and taskbar, the unpin entry is looked up before its pin counterpart,
      // matching constructor slots three to six.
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

      id = R.id.pinToStartContainer;
      ConstraintLayout pinToStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinToStartContainer == null) {
        break missingId;
      }

      id = R.id.pinToStartIcon;
      ImageView pinToStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinToStartIcon == null) {
        break missingId;
      }

      id = R.id.unpinFromTaskbarContainer;
      ConstraintLayout unpinFromTaskbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (unpinFromTaskbarContainer == null) {
        break missingId;
      }

      id = R.id.unpinFromTaskbarIcon;
      ImageView unpinFromTaskbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (unpinFromTaskbarIcon == null) {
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

      id = R.id.appSettingsContainer;
      ConstraintLayout appSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsContainer == null) {
        break missingId;
      }

      id = R.id.appSettingsIcon;
      ImageView appSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsIcon == null) {
        break missingId;
      }

      // removeAppIcon is looked up before removeAppContainer, the reverse of every other pair, so
      // a layout missing both reports the icon's id.
      id = R.id.removeAppIcon;
      ImageView removeAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeAppIcon == null) {
        break missingId;
      }

      id = R.id.removeAppContainer;
      ConstraintLayout removeAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (removeAppContainer == null) {
        break missingId;
      }

      id = R.id.rateAndReviewContainer;
      ConstraintLayout rateAndReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateAndReviewContainer == null) {
        break missingId;
      }

      id = R.id.rateAndReviewIcon;
      ImageView rateAndReviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateAndReviewIcon == null) {
        break missingId;
      }

      // shareApp and share are separate pairs with their own ids, so the layout must hold both for
      // bind to succeed.
      id = R.id.shareAppContainer;
      ConstraintLayout shareAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareAppContainer == null) {
        break missingId;
      }

      id = R.id.shareAppIcon;
      ImageView shareAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareAppIcon == null) {
        break missingId;
      }

      id = R.id.fileLocationContainer;
      ConstraintLayout fileLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileLocationContainer == null) {
        break missingId;
      }

      id = R.id.fileLocationIcon;
      ImageView fileLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileLocationIcon == null) {
        break missingId;
      }

      id = R.id.shareContainer;
      ConstraintLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      // shareIcon is the last check; passing it means all twenty-four views were found.
      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a CardView; arguments follow the
      // constructor's order, including the icon-before-container eighth pair.
      return new TileGridBinding((CardView) rootView, openContainer, openIcon, runContainer,
          runAsAdminIcon, unpinFromStartContainer, unpinFromStartIcon, pinToStartContainer,
          pinToStartIcon, unpinFromTaskbarContainer, unpinFromTaskbarIcon, pinToTaskbarContainer,
          pinToTaskbarIcon, appSettingsContainer, appSettingsIcon, removeAppIcon,
          removeAppContainer, rateAndReviewContainer, rateAndReviewIcon, shareAppContainer,
          shareAppIcon, fileLocationContainer, fileLocationIcon, shareContainer, shareIcon);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id rather than a number.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
