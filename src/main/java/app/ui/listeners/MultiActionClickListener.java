/*
 * Runs one of two unrelated actions chosen by kind, casting the three untyped fields differently
 * in each branch. Kind 0 pins the file manager's current folder to quick access. It builds a
 * record of name, path and time, stores it in the persisted map keyed by path, then closes the
 * popup and rebuilds the sidebar, selection and view. The other kind dismisses a dialog, writes a
 * false disclosure flag to the launcher settings preferences and then notifies the callback.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.PopupWindow;

import analytics.AnalyticsTracker;
import app.accessibility.AccessibilityCallback;
import app.launcher.storage.LauncherDataStore;
import app.model.NamedPath;
import app.ui.InputDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class MultiActionClickListener implements View.OnClickListener {

  public final Object first;

  public final Object second;

  public final Object third;

  public final int kind;

  public MultiActionClickListener(final Object first, final Object second,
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
        final FileManagerController fragment = (FileManagerController) this.second;
        final PopupWindow popupWindow = (PopupWindow) this.third;
        Intrinsics.checkNotNullParameter(analyticsHandler, "$analyticsHandler");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        analyticsHandler.tracker.logAction("Pin to quick access");
        // The current directory is stored in fragment.tmpFile and read back from there; a null
        // directory fails the not-null check before anything is saved.
        File file = fragment.getFileManager().getmCurrentDirectory();
        fragment.tmpFile = file;
        Intrinsics.checkNotNull(file);
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "tmpFile!!.name");
        file = fragment.tmpFile;
        Intrinsics.checkNotNull(file);
        String filePath = file.getPath();
        Intrinsics.checkNotNullExpressionValue(filePath, "tmpFile!!.path");
        // Wall-clock milliseconds at the moment of pinning go into the record.
        long pinnedAt = System.currentTimeMillis();
        NamedPath namedPath = new NamedPath(name, filePath, pinnedAt);
        LauncherDataStore gsonPreferenceData = fragment.settingsHelper;
        // settingsHelper is a late-initialised property; reading it before it is set throws an
        // uninitialized-property exception that names it.
        if (gsonPreferenceData == null) {
          Intrinsics.throwUninitializedPropertyAccessException("gsonPreferenceData");
          throw null;
        }
        HashMap<String, NamedPath> quickAccessItems = gsonPreferenceData.getQuickAccessItems();
        String path = namedPath.path;
        // Because entries are keyed by path, pinning the same folder twice replaces the earlier
        // entry and its timestamp instead of adding a second one.
        quickAccessItems.put(path, namedPath);
        // The whole map is written back, so the save must follow the put for the new entry to
        // persist.
        gsonPreferenceData.saveQuickAccessItems(quickAccessItems);
        popupWindow.dismiss();
        // The sidebar is repopulated only after the save has been made.
        fragment.thisPC.getSidebar().populate();
        fragment.getAdapter().clearSelection();
        fragment.viewRefresher.refresh();
        break;
      }
      default: {
        final Dialog dialog = (Dialog) this.first;
        final InputDialog inputDialog = (InputDialog) this.second;
        final AccessibilityCallback accessibilityDisclosureCallback = (AccessibilityCallback) this.third;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(inputDialog, "this$0");
        Intrinsics.checkNotNullParameter(accessibilityDisclosureCallback, "$accessibilityDisclosureCallback");
        dialog.dismiss();
        Context context = inputDialog.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        // MODE_PRIVATE limits the file to this app, and the name LauncherSettings selects the same
        // file wherever it is opened under that name.
        SharedPreferences launcherPreferences = context.getSharedPreferences("LauncherSettings", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(launcherPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
        SharedPreferences[] preferencesArray =
            Arrays.copyOf(new SharedPreferences[]{launcherPreferences}, 1);
        // Writes to the first given preferences, falling back to the launcher settings
        SharedPreferences targetPreferences;
        // The array is built with exactly one element just above, so the first branch is the one
        // taken.
        if ((1 ^ (preferencesArray.length == 0 ? 1 : 0)) != 0) {
          targetPreferences = preferencesArray[0];
        } else {
          targetPreferences = launcherPreferences;
        }

        // apply writes asynchronously, so the callback below runs without waiting for the value to
        // reach disk.
        targetPreferences.edit().putBoolean("hasSeenAccessibilityDisclosure", false).apply();
        accessibilityDisclosureCallback.onDisclosureDismissed();
      }
    }

  }
}
