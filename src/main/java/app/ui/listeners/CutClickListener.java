/*
 * A click handler shared by two unrelated screens, picked by the kind fixed at construction. Each
 * branch casts the three untyped fields to its own types, so the caller must pass the objects in
 * the order that branch reads them. In the file-manager branch the popup closes before the paste
 * runs. In the start-menu branch both preference writes happen before the activity finishes.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import analytics.AnalyticsTracker;
import app.accessibility.PrefsHelper;
import app.launcher.storage.LauncherState;
import app.model.AppDetails;

import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 logs "CM-Cut" and calls pasteCutFiles. Any other kind records a recommended action for
 * launch and closes the start menu.
 */
public final class CutClickListener implements View.OnClickListener {

  /**
   * Holds the analytics tracker for kind 0 and the launcher state for other kinds; a wrong type
   * fails with ClassCastException at click time, not at construction.
   */
  public final Object first;

  public final Object second;

  public final Object third;

  public final int kind;

  public CutClickListener(final Object first, final Object second, int kind,
      final Object third) {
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
        analyticsHandler.tracker.logAction("CM-Cut");
        popupWindow.dismiss();
        fragment.pasteCutFiles();
        break;
      }
      default: {
        // The local is typed as PrefsHelper, but the cast still demands a LauncherState object.
        final PrefsHelper stateHandler = (LauncherState) this.first;
        final AppDetails recommendedAction = (AppDetails) this.second;
        final Activity startMenuActivity = (StartMenuActivity) this.third;

        Intrinsics.checkNotNullParameter(stateHandler, "$stateHandler");
        Intrinsics.checkNotNullParameter(recommendedAction, "$recommendedAction");
        Intrinsics.checkNotNullParameter(startMenuActivity, "$startMenuActivity");
        Intrinsics.checkNotNullParameter(view, "view");
        // The flag and the id are written as a pair; putInt2 takes the value first and the key
        // second.
        stateHandler.putBoolean2("shouldLaunchRecommendedAction", true);
        String actionId = recommendedAction.title;
        Intrinsics.checkNotNull(actionId);
        // The title must hold a decimal integer: a title of "12" stores 12, a null title fails the
        // check above, and a non-numeric one throws NumberFormatException before finish is
        // reached.
        stateHandler.putInt2(Integer.parseInt(actionId), "shouldLaunchRecommendedActionId");
        startMenuActivity.finish();
      }
    }
  }
}
