/*
 * Runnable that, by kind, either shows the moved-to-recycle-bin toast for a MoveToRecycleBinTask
 * (kind 0) or calls onCancelled on a FileDeleteTask (any other kind).
 */
package app.filemanager;

import com.prilazo.win11xlauncher.release.R;

import app.accessibility.AppUtils;
import app.files.ops.FileDeleteTask;
import kotlin.jvm.internal.Intrinsics;

public final class RestoreSuccessNotifier implements Runnable {
    public final int kind;
    public final TaskProgressDialog target;

    public RestoreSuccessNotifier(TaskProgressDialog taskProgressDialog, int i) {
        this.kind = i;
        this.target = taskProgressDialog;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MoveToRecycleBinTask moveToRecycleBinTask = (MoveToRecycleBinTask) this.target;
                Intrinsics.checkNotNullParameter(moveToRecycleBinTask, "this$0");
                AppUtils.showToastRes(R.string.files_to_rb_success, moveToRecycleBinTask.getContext());
                return;
            // This branch has no Kotlin parameter check, so a null target fails with
            // NullPointerException at the call.
            default:
                ((FileDeleteTask) this.target).onCancelled();
                return;
        }
    }
}
