/*
 * Handles the add-to-archive menu item: it logs the event, closes the popup and, once all-files
 * access is held, opens an input dialog asking for the archive name, prefilled from the
 * controller's tmpFile, whose answer goes to CreateZipListener.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.accessibility.AppUtils;
import app.ui.InputDialog;
import analytics.AnalyticsTracker;

import app.permissions.PermissionUtils;
import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class ZipArchiveClickListener implements View.OnClickListener {
    public final FileManagerController fragment;

    public final AnalyticsTracker analyticsHandler;

    public final PopupWindow popupWindow;

    public ZipArchiveClickListener(PopupWindow popupWindow, AnalyticsTracker appAnalyticsHandler, FileManagerController fileManagerController) {
        this.fragment = fileManagerController;
        this.analyticsHandler = appAnalyticsHandler;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AnalyticsTracker appAnalyticsHandler = this.analyticsHandler;
        PopupWindow popupWindow = this.popupWindow;
        FileManagerController fileManagerController = (FileManagerController) this.fragment;
        Intrinsics.checkNotNullParameter(appAnalyticsHandler, "$analyticsHandler");
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Intrinsics.checkNotNullParameter(fileManagerController, "this$0");
        appAnalyticsHandler.tracker.trackEvent("CM-Add to archieve");
        popupWindow.dismiss();
        // Lacking access, only the request is made; the dialog appears only when the item is
        // chosen again.
        if (!PermissionUtils.hasAllFilesAccess(fileManagerController.thisPC)) {
            PermissionUtils.requestAllFilesAccess(fileManagerController.thisPC);
            return;
        }
        File file = fileManagerController.tmpFile;
        Intrinsics.checkNotNull(file);
        // tmpFile must be non-null here or checkNotNull throws.
        String fileNameWithoutExtension = AppUtils.getFileNameWithoutExtension(file);
        // An empty stripped name falls back to Zip plus the millisecond clock, e.g. Zip1234 if
        // currentTimeMillis returned 1234, so the prompt never starts blank.
        if (fileNameWithoutExtension.length() == 0) {
            fileNameWithoutExtension = "Zip" + System.currentTimeMillis();
        }
        new InputDialog(fileManagerController.thisPC).showInputDialog("Enter zip name", fileNameWithoutExtension, new CreateZipListener(fileManagerController));
    }
}
