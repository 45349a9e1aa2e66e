/*
 * Dispatches one of four clicks by kind, reading the three untyped fields as different types in
 * each branch. Kind 0 logs the action, closes the popup, clears the file selection and refreshes.
 * Kind 1 passes a preference row's view and option to the preference handler of the settings
 * screen. Kind 2 opens a pinned app and then finishes the start menu. Any other kind passes a
 * dialog and its binding to the input callback.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import analytics.AnalyticsTracker;
import app.binding.EditDialogBinding;
import app.model.AppShortcut;
import app.model2.Option;
import app.pcview.DialogCallback;
import app.settings.adapter.PreferenceAdapter;
import app.binding.SimplePrefBinding;
import app.ui.LauncherActions;

import com.prilazo.windix11launcherr22.settings.WindowsSettings;
import com.prilazo.windix11launcherr22.settings.custom.view.SimplePrefView;
import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SelectNoneClickListener implements View.OnClickListener {
  public final Object first;

  public final Object second;

  public final Object third;

  public final int kind;

  public SelectNoneClickListener(final Object first, final Object second,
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
        analyticsHandler.tracker.logAction("Select none");
        popupWindow.dismiss();
        // Clearing happens after the popup is gone and before the view refresh.
        fragment.getAdapter().clearSelection();
        fragment.viewRefresher.refresh();
        break;
      }
      case 1: {
        final PreferenceAdapter preferenceAdapter = (PreferenceAdapter) this.first;
        final SimplePrefBinding simplePrefBinding = (SimplePrefBinding) this.second;
        final Option simplePrefObj = (Option) this.third;
        Intrinsics.checkNotNullParameter(preferenceAdapter, "this$0");
        Intrinsics.checkNotNullParameter(simplePrefBinding, "$simplePrefBinding");
        Intrinsics.checkNotNullParameter(simplePrefObj, "$simplePrefObj");
        Intrinsics.checkNotNullParameter(view, "view");
        WindowsSettings prefListener = preferenceAdapter.prefListener;
        SimplePrefView prefView = simplePrefBinding.prefView;
        Intrinsics.checkNotNullExpressionValue(prefView, "simplePrefBinding.prefView");
        // This goes through getPrefHandler().handle, whereas the select-all listener's default
        // branch calls onSimplePrefClick.
        prefListener.getPrefHandler().handle(prefView, simplePrefObj);
        break;
      }
      case 2: {
        final LauncherActions externalActions = (LauncherActions) this.first;
        final AppShortcut pinnedItem = (AppShortcut) this.second;
        final Activity startMenuActivity = (StartMenuActivity) this.third;

        Intrinsics.checkNotNullParameter(externalActions, "$externalActions");
        Intrinsics.checkNotNullParameter(pinnedItem, "$pinnedItem");
        Intrinsics.checkNotNullParameter(startMenuActivity, "$startMenuActivity");
        Intrinsics.checkNotNullParameter(view, "view");
        String packageName = pinnedItem.packageName;
        // A pinned item with no package name fails here, before any app is opened or the menu is
        // finished.
        Intrinsics.checkNotNull(packageName);
        // openApp is static and takes the actions instance as its first argument.
        LauncherActions.openApp(externalActions, packageName);
        // The app is opened before the menu finishes, the reverse of the recommended-action launch
        // in the properties listener.
        startMenuActivity.finish();
        break;
      }
      default: {
        DialogCallback onUserInputCallback = (DialogCallback) this.first;
        Dialog dialog = (Dialog) this.second;
        EditDialogBinding viewBinding = (EditDialogBinding) this.third;
        Intrinsics.checkNotNullParameter(onUserInputCallback, "$onUserInputCallback");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(viewBinding, "$viewBinding");
        // Nothing is dismissed here; the callback receives both the dialog and its binding.
        onUserInputCallback.showDialog(dialog, viewBinding);
      }
    }

  }
}
