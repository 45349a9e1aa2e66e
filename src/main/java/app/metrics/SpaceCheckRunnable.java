package app.metrics;

import com.prilazo.win11xlauncher.release.R;

import app.filemanager.TaskProgressDialog;

/**
 * Posted when the Recycle Bin's storage lacks room for the batch: the task fails.
 */
public final class SpaceCheckRunnable implements Runnable {
    public final TaskProgressDialog task;
    public final int kind;

    public SpaceCheckRunnable(TaskProgressDialog task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        task.onFailed(task.getContext().getString(R.string.failed));
    }
}
