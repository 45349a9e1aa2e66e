package app.files.ops;

import com.prilazo.win11xlauncher.release.R;

import app.accessibility.AppUtils;
import app.filemanager.TaskProgressDialog;

/**
 * Posted by the move task for a folder moved into itself: tells the user it can't be done.
 */
public final class MoveIntoItselfRunnable implements Runnable {
    public final TaskProgressDialog task;
    public final int kind;

    public MoveIntoItselfRunnable(TaskProgressDialog task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AppUtils.showToastRes(R.string.cannot_inside_paste, task.getContext());
    }
}
