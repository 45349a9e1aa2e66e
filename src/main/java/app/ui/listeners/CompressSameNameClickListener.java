/*
 * Zips the controller's current file into an archive beside it, named after it, for users with the
 * pro license; others are sent to the premium screen. The click logs an analytics event and closes
 * the popup first. It then builds the target path in the source's parent folder and replaces any
 * existing file there with a fresh empty one. Finally it starts a ZipArchiveTask on that single
 * source, with a ZipNavigateCallback holding the controller and the archive. Checked exceptions
 * from file creation are rethrown unchecked through sneakyThrow.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.accessibility.AppUtils;
import app.files.ops.ZipArchiveTask;
import analytics.AnalyticsTracker;
import com.prilazo.windix11launcherr22.thispc.ThisPC;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CompressSameNameClickListener implements View.OnClickListener {
    public final AnalyticsTracker analyticsHandler;
    public final PopupWindow popupWindow;
    public final FileManagerController controller;

    @Override
    public final void onClick(View view) {
        try {
            AnalyticsTracker analyticsHandler = this.analyticsHandler;
            PopupWindow popupWindow = this.popupWindow;
            FileManagerController controller = this.controller;
            Intrinsics.checkNotNullParameter(analyticsHandler, "$analyticsHandler");
            Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
            Intrinsics.checkNotNullParameter(controller, "this$0");
            analyticsHandler.tracker.trackEvent("CM-Compress and email with same name");
            popupWindow.dismiss();
            File file;
            // tmpFile is read three times below and must stay non-null throughout; each read is
            // checked on its own.
            if (controller.getLauncherSettings().isProLicensed()) {
                file = controller.tmpFile;
                Intrinsics.checkNotNull(file);
                String sourcePath = file.getPath();
                file = controller.tmpFile;
                Intrinsics.checkNotNull(file);
                String parent = file.getParent();
                file = controller.tmpFile;
                Intrinsics.checkNotNull(file);
                StringBuilder zipName = new StringBuilder();
                zipName.append(AppUtils.getFileNameWithoutExtension(file));
                zipName.append(".zip");
                // For example, if the name without extension is report and the parent is
                // /sdcard/docs, the archive path is /sdcard/docs/report.zip.
                file = new File(parent, zipName.toString());
                // An earlier archive of the same name is deleted and recreated empty without a
                // prompt. createNewFile throws IOException if the folder cannot be written, and
                // that reaches the caller unchecked.
                if (file.exists()) {
                    file.delete();
                }

                file.createNewFile();
                // getClass only dereferences thisPC here, so a null activity fails with
                // NullPointerException before the task is built.
                controller.thisPC.getClass();
                ThisPC thisPC = controller.thisPC;
                parent = file.getPath();
                Intrinsics.checkNotNullExpressionValue(parent, "toLocationFile.path");
                thisPC.getClass();
                ZipNavigateCallback callback = new ZipNavigateCallback(controller, file);
                // The list given to the task holds only the source file, rebuilt from the path
                // taken before tmpFile was re-read.
                ArrayList<File> files = new ArrayList<>();
                files.add(new File(sourcePath));
                thisPC = controller.thisPC;
                (new ZipArchiveTask(thisPC, callback, file, files)).startWork();
            } else {
                controller.thisPC.getExternalActions().openPremium();
            }
        } catch (Throwable throwable) {
            // Any Throwable, including IOException, escapes unchanged; it is neither logged nor
            // shown to the user here.
            throw sneakyThrow(throwable);
        }
    }

    public CompressSameNameClickListener(PopupWindow popupWindow, AnalyticsTracker analyticsHandler, FileManagerController controller) {
        this.analyticsHandler = analyticsHandler;
        this.popupWindow = popupWindow;
        this.controller = controller;
    }

    // Rethrows checked exceptions (e.g. from createNewFile) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object is thrown as is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
