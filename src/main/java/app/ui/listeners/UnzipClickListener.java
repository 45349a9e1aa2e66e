/*
 * Starts unzipping from the item popup: it logs the event, closes the popup, then either opens the
 * premium screen or asks for a target folder name. Only a pro-licensed user reaches the name
 * dialog. Its default text is AppUtils.getFileNameWithoutExtension applied to tmpFile, and it gets
 * a CreateFolderListener as its listener.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import analytics.AnalyticsTracker;
import app.accessibility.AppUtils;
import app.ui.InputDialog;
import app.util.checks.RuntimeChecks;

import java.io.File;

public class UnzipClickListener implements View.OnClickListener {

    private final AnalyticsTracker analyticsHandler;
    private final PopupWindow popupWindow;
    private final FileManagerController fileManager;

    public UnzipClickListener(PopupWindow popupWindow, AnalyticsTracker analyticsHandler, FileManagerController fileManager) {
        this.analyticsHandler = analyticsHandler;
        this.popupWindow = popupWindow;
        this.fileManager = fileManager;
    }

    @Override
    public void onClick(View v) {
        RuntimeChecks.checkNotNullParameter(analyticsHandler, "$analyticsHandler");
        RuntimeChecks.checkNotNullParameter(popupWindow, "$popupWindow");
        RuntimeChecks.checkNotNullParameter(fileManager, "this$0");
        analyticsHandler.eventLogger.logEvent("CM-Unzip");
        popupWindow.dismiss();
        // Without a pro license the dialog is never shown, and tmpFile is not read.
        if (!fileManager.getLauncherSettings().isProLicensed()) {
            fileManager.thisPC.getExternalActions().openPremium();
        } else {
            InputDialog inputDialog = new InputDialog(fileManager.thisPC);
            File file = fileManager.tmpFile;
            RuntimeChecks.checkNotNull(file);
            inputDialog.showInputDialog("Enter folder name", AppUtils.getFileNameWithoutExtension(file), new CreateFolderListener(fileManager));
        }
    }
}
