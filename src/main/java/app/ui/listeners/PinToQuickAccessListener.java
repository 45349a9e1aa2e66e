/*
 * Pins the file manager's current tmpFile to the quick access list, then redraws the sidebar and
 * the file list. A NamedPath holding the file name, path and current time is put into the map read
 * from the settings store, keyed by path. The whole map is then saved back.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import analytics.AnalyticsTracker;
import app.launcher.storage.LauncherDataStore;
import app.model.NamedPath;
import app.util.checks.RuntimeChecks;

import java.io.File;
import java.util.HashMap;

public class PinToQuickAccessListener implements View.OnClickListener {

    private final AnalyticsTracker analyticsHandler;
    private final PopupWindow popupWindow;
    private final FileManagerController fileManager;

    public PinToQuickAccessListener(PopupWindow popupWindow, AnalyticsTracker analyticsHandler, FileManagerController fileManager) {
        this.analyticsHandler = analyticsHandler;
        this.popupWindow = popupWindow;
        this.fileManager = fileManager;
    }

    @Override
    public void onClick(View v) {
        RuntimeChecks.checkNotNullParameter(analyticsHandler, "$analyticsHandler");
        RuntimeChecks.checkNotNullParameter(popupWindow, "$popupWindow");
        RuntimeChecks.checkNotNullParameter(fileManager, "this$0");
        analyticsHandler.eventLogger.logEvent("CM-Pin to quick access");
        popupWindow.dismiss();
        File file = fileManager.tmpFile;
        RuntimeChecks.checkNotNull(file);
        // For /sdcard/Docs, the name is "Docs" and the path is "/sdcard/Docs".
        String name = file.getName();
        RuntimeChecks.checkNotNullExpressionValue(name, "tmpFile!!.name");
        File file2 = fileManager.tmpFile;
        RuntimeChecks.checkNotNull(file2);
        String path = file2.getPath();
        RuntimeChecks.checkNotNullExpressionValue(path, "tmpFile!!.path");
        // The pin time is wall-clock milliseconds, taken fresh on every pin.
        long timeInMillis = System.currentTimeMillis();
        NamedPath namedPath = new NamedPath(name, path, timeInMillis);
        LauncherDataStore gsonPreferenceData = fileManager.settingsHelper;
        if (gsonPreferenceData != null) {
            HashMap<String, NamedPath> quickAccessItems = gsonPreferenceData.getQuickAccessItems();
            // Keying by path means pinning the same item twice replaces the old entry, with a new
            // time, instead of adding a duplicate.
            quickAccessItems.put(namedPath.path, namedPath);
            gsonPreferenceData.saveQuickAccessItems(quickAccessItems);
            // Redraws run only after the save, so any redraw that reads the store sees the new
            // pin.
            fileManager.thisPC.getSidebar().populate();
            fileManager.getAdapter().refresh();
        } else {
            RuntimeChecks.throwUninitializedPropertyAccessException("gsonPreferenceData");
            throw null;
        }
    }
}
