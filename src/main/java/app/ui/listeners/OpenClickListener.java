/*
 * Context-menu Open action for the controller's current file. After logging the CM-Open event and
 * closing the popup, it drops any multi-selection. It then either navigates the file manager into
 * the folder and shows its breadcrumb path, or hands the file path to AppUtils.openFile with the
 * file manager's context. tmpFile must be set before the click; each read of it is null-checked.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import app.accessibility.AppUtils;
import analytics.AnalyticsTracker;
import com.prilazo.windix11launcherr22.thispc.ThisPCFileManager;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class OpenClickListener implements View.OnClickListener {
    public final AnalyticsTracker analyticsHandler;
    public final PopupWindow popupWindow;
    public final FileManagerController controller;

    @Override
    public final void onClick(View view) {
        AnalyticsTracker analyticsHandler = this.analyticsHandler;
        PopupWindow popupWindow = this.popupWindow;
        FileManagerController controller = this.controller;
        Intrinsics.checkNotNullParameter(analyticsHandler, "$analyticsHandler");
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Intrinsics.checkNotNullParameter(controller, "this$0");
        analyticsHandler.tracker.trackEvent("CM-Open");
        popupWindow.dismiss();
        // clearSelection is called only when something is selected, so an empty selection is left
        // alone.
        if (controller.getAdapter().getSelectedCount() > 0) {
            controller.getAdapter().clearSelection();
        }

        File tmpFile = controller.tmpFile;
        Intrinsics.checkNotNull(tmpFile);
        // isDirectory is also false for a path that no longer exists, so a file removed since the
        // menu opened takes the open-file branch.
        if (tmpFile.isDirectory()) {
            ThisPCFileManager fileManager = controller.getFileManager();
            File file = controller.tmpFile;
            Intrinsics.checkNotNull(file);
            // Navigation runs before the breadcrumbs are shown, and both use the same path.
            fileManager.navigateTo(file.getPath());
            fileManager = controller.getFileManager();
            file = controller.tmpFile;
            Intrinsics.checkNotNull(file);
            String path = file.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "tmpFile!!.path");
            fileManager.showPathBreadcrumbs(path);
        } else {
            ThisPCFileManager fileManager = controller.getFileManager();
            File file = controller.tmpFile;
            Intrinsics.checkNotNull(file);
            String path = file.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "tmpFile!!.path");
            // The context comes from the file manager view, not from the controller.
            Context context = fileManager.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            AppUtils.openFile(context, path);
        }

    }

    public OpenClickListener(PopupWindow popupWindow, AnalyticsTracker analyticsHandler, FileManagerController controller) {
        this.analyticsHandler = analyticsHandler;
        this.popupWindow = popupWindow;
        this.controller = controller;
    }
}
