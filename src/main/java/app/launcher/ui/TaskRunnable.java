/*
 * Runnable with three unrelated jobs chosen by kind: 0 lets an ItemTouchListener accept double
 * taps again, 1 ends a DeleteFilesTask as cancelled, and any other kind shows the
 * cannot-paste-inside toast for a FileCopyTask.
 */
package app.launcher.ui;

import com.prilazo.win11xlauncher.release.R;

import app.accessibility.AppUtils;
import app.filemanager.DeleteFilesTask;
import app.filemanager.TaskProgressDialog;
import app.files.ops.FileCopyTask;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ItemTouchListener itemTouchListener = (ItemTouchListener) this.target;
                Intrinsics.checkNotNullParameter(itemTouchListener, "this$0");
                itemTouchListener.setDoubleTapAllowed(true);
                return;
            case 1:
                TaskProgressDialog taskProgressDialog = (DeleteFilesTask) this.target;
                int i2 = DeleteFilesTask.sumCounter;
                Intrinsics.checkNotNullParameter(taskProgressDialog, "this$0");
                // Kind 1 expects a DeleteFilesTask and ends it as cancelled.
                taskProgressDialog.onCancelled();
                return;
            default:
                FileCopyTask fileCopyTask = (FileCopyTask) this.target;
                int i3 = FileCopyTask.copyTypeId;
                Intrinsics.checkNotNullParameter(fileCopyTask, "this$0");
                // Only a toast is shown, using the copy task's context; nothing in the copy task
                // is changed here.
                AppUtils.showToastRes(R.string.cannot_inside_paste, fileCopyTask.getContext());
                return;
        }
    }
}
