/*
 * Click handler for two screens, selected by kind, that casts its three untyped fields differently
 * in each branch. Kind 0 logs the action, closes the popup, calls showFileDetails on the file
 * manager and refreshes the view. Any other kind finishes the start menu and then asks the
 * launcher actions to launch the package named in the recommended item's source.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import analytics.AnalyticsTracker;
import app.model.AppDetails;
import app.ui.LauncherActions;

import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PropertiesClickListener2 implements View.OnClickListener {
  /**
   * Holds the tracker for kind 0 and the start menu activity for other kinds.
   */
  public final Object first;

  public final Object second;

  public final Object third;

  public final int kind;

  public PropertiesClickListener2(final Object first, final Object second,
      int kind, final Object third) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }


  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        final AnalyticsTracker analyticsHandler = (AnalyticsTracker) this.first;
        final PopupWindow popupWindow = (PopupWindow) this.second;
        final FileManagerController fragment = (FileManagerController) this.third;
        Intrinsics.checkNotNullParameter(analyticsHandler, "$analyticsHandler");
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        analyticsHandler.tracker.logAction("Properties");
        popupWindow.dismiss();
        // The popup is already dismissed when the details are requested.
        fragment.showFileDetails();
        fragment.viewRefresher.refresh();
        break;
      }
      default: {
        final Activity startMenuActivity = (StartMenuActivity) this.first;
        final LauncherActions externalActions = (LauncherActions) this.second;
        final AppDetails recommendedAction = (AppDetails) this.third;

        Intrinsics.checkNotNullParameter(startMenuActivity, "$startMenuActivity");
        Intrinsics.checkNotNullParameter(externalActions, "$externalActions");
        Intrinsics.checkNotNullParameter(recommendedAction, "$recommendedAction");
        Intrinsics.checkNotNullParameter(view, "view");
        // The activity is finished before the launch is requested, so a null source throws from
        // the check below after the menu has already closed.
        startMenuActivity.finish();
        String source = recommendedAction.source;
        Intrinsics.checkNotNull(source);
        externalActions.launchPackage(source, false, false);
      }
    }
  }
}
