/*
 * Handles the add-to-archive-with-same-name menu item without asking for a name: it logs the
 * event, closes the popup, checks all-files access, then creates an empty zip beside the
 * controller's tmpFile, named after it, and starts ZipArchiveTask to pack tmpFile into it. The
 * body runs inside a try so checked exceptions, such as an IOException from createNewFile, leave
 * onClick unchanged through rethrow.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.accessibility.AppUtils;
import app.files.ops.ZipArchiveTask;
import analytics.AnalyticsTracker;

import app.permissions.PermissionUtils;
import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ZipSameNameClickListener implements View.OnClickListener {
    public final AnalyticsTracker analyticsHandler;

    public final PopupWindow popupWindow;

    public final FileManagerController fragment;

    public ZipSameNameClickListener(PopupWindow popupWindow, AnalyticsTracker appAnalyticsHandler, FileManagerController fileManagerController) {
        this.analyticsHandler = appAnalyticsHandler;
        this.popupWindow = popupWindow;
        this.fragment = fileManagerController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            AnalyticsTracker appAnalyticsHandler = this.analyticsHandler;
            PopupWindow popupWindow = this.popupWindow;
            FileManagerController fileManagerController = this.fragment;
            Intrinsics.checkNotNullParameter(appAnalyticsHandler, "$analyticsHandler");
            Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
            Intrinsics.checkNotNullParameter(fileManagerController, "this$0");
            appAnalyticsHandler.tracker.trackEvent("CM-Add to archieve with same name");
            popupWindow.dismiss();
            // Without access only the request is made and no archive is created.
            if (!PermissionUtils.hasAllFilesAccess(fileManagerController.thisPC)) {
                PermissionUtils.requestAllFilesAccess(fileManagerController.thisPC);
                return;
            }
            File file = fileManagerController.tmpFile;
            Intrinsics.checkNotNull(file);
            String path = file.getPath();
            File file2 = fileManagerController.tmpFile;
            Intrinsics.checkNotNull(file2);
            String parent = file2.getParent();
            File file3 = fileManagerController.tmpFile;
            Intrinsics.checkNotNull(file3);
            // Name is the stripped file name plus .zip, e.g. notes.txt gives notes.zip in the same
            // folder if the helper returns notes.
            String zipName = AppUtils.getFileNameWithoutExtension(file3) + ".zip";
            File zipFile = new File(parent, zipName);
            // an existing archive of the same name is replaced
            if (zipFile.exists()) {
                zipFile.delete();
            }
            // The empty file exists before the task starts and is its destination; an IOException
            // here propagates and no task starts.
            zipFile.createNewFile();
            RefreshCallback zipReloadCallback = new RefreshCallback(fileManagerController);
            ArrayList<File> arrayList = new ArrayList<>();
            arrayList.add(new File(path));
            new ZipArchiveTask(fileManagerController.thisPC, zipReloadCallback, zipFile, arrayList).startWork();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
