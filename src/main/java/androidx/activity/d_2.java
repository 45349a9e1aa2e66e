package androidx.activity;

import com.prilazo.win11xlauncher.release.R;

import app.filemanager.TaskProgressDialog;

/**
 * App lambda (not androidx code), posted by the restore task when storage lacks room for the
 * batch: the task fails.
 */
public final class d_2 implements Runnable {
    public final TaskProgressDialog task;
    public final int kind;

    public d_2(TaskProgressDialog task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        task.onFailed(task.getContext().getString(R.string.failed));
    }
}
