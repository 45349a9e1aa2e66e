package androidx.room;

import com.prilazo.win11xlauncher.release.R;

import app.accessibility.AppUtils;
import app.filemanager.TaskProgressDialog;

/**
 * App lambda (not Room code), posted by the move task for a folder moved into itself: tells the
 * user it can't be done.
 */
public final class y_2 implements Runnable {
    public final TaskProgressDialog task;
    public final int kind;

    public y_2(TaskProgressDialog task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AppUtils.showToastRes(R.string.cannot_inside_paste, task.getContext());
    }
}
