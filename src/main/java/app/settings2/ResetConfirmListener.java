/*
 * Handles the positive answer of a reset dialog. It deletes the settings activity's cache
 * directory, shows a success toast, deletes each file in the app's shared_prefs directory, then
 * restarts the app. A failure while deleting the cache is printed and does not stop the remaining
 * steps.
 */
package app.settings2;

import android.content.DialogInterface;

import app.accessibility.AppUtils;

import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.settings.WindowsSettings;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class ResetConfirmListener implements DialogInterface.OnClickListener {
    public final SearchResultAdapter owner;

    public ResetConfirmListener(SearchResultAdapter searchResultAdapter) {
        this.owner = searchResultAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SearchResultAdapter searchResultAdapter = this.owner;
        Intrinsics.checkNotNullParameter(searchResultAdapter, "this$0");
        // The owning adapter's WindowsSettings supplies the context for every step below.
        WindowsSettings windowsSettings = searchResultAdapter.windowsSettings;
        Intrinsics.checkNotNullParameter(windowsSettings, "windowsSettings");
        try {
            AppUtils.deleteRecursively(windowsSettings.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The toast is shown before the preferences are removed and before the restart.
        AppUtils.showToastRes(R.string.win_launcher_reset_success, windowsSettings);
        // Every file in the shared_prefs directory of the app's data folder is deleted before the
        // restart, which runs last.
        File[] listFiles = new File(new StringBuilder(windowsSettings.getDataDir().getPath()).append("/shared_prefs/").toString()).listFiles();
        // If listFiles returns null, as it does for a missing directory, this check throws before
        // any preference file is removed or the app restarts.
        Intrinsics.checkNotNullExpressionValue(listFiles, "listFiles");
        for (File delete : listFiles) {
            delete.delete();
        }
        AppUtils.restartApp(windowsSettings);
    }
}
