/*
 * Runnable for the end of two file tasks, chosen by kind: 0 shows the restored-successfully toast
 * for a RestoreFromRecycleBinTask, and any other kind calls onCancelled on a FileMoveTask.
 */
package app.filemanager;

import com.prilazo.win11xlauncher.release.R;

import app.accessibility.AppUtils;
import app.files.ops.FileMoveTask;
import kotlin.jvm.internal.Intrinsics;

public final class RestoreCompleteTask implements Runnable {
    public final int kind;
    public final TaskProgressDialog target;

    public RestoreCompleteTask(TaskProgressDialog taskProgressDialog, int i) {
        this.kind = i;
        this.target = taskProgressDialog;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RestoreFromRecycleBinTask restoreFromRecycleBinTask = (RestoreFromRecycleBinTask) this.target;
                Intrinsics.checkNotNullParameter(restoreFromRecycleBinTask, "this$0");
                AppUtils.showToastRes(R.string.files_success_restored, restoreFromRecycleBinTask.getContext());
                return;
            default:
                TaskProgressDialog fileMoveTaskDismiss = (FileMoveTask) this.target;
                // The target is cast according to the kind, so constructing this with a kind that
                // does not match the task's type throws ClassCastException when it runs.
                int i = FileMoveTask.moveTypeId;
                Intrinsics.checkNotNullParameter(fileMoveTaskDismiss, "this$0");
                fileMoveTaskDismiss.onCancelled();
                return;
        }
    }
}
