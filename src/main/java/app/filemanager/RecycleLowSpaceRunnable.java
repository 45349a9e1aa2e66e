package app.filemanager;

import com.prilazo.win11xlauncher.release.R;

/**
 * Posted by the restore task (and, as app.metrics.SpaceCheckRunnable, by the move-to-recycle-bin
 * task) when storage lacks room for the batch: the task fails.
 */
public final class RecycleLowSpaceRunnable implements Runnable {
    public final TaskProgressDialog task;
    public final int kind;

    public RecycleLowSpaceRunnable(TaskProgressDialog task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        task.onFailed(task.getContext().getString(R.string.failed));
    }
}
