package app.metrics;

import app.filemanager.TaskProgressDialog;

/**
 * Posted after a file was deleted: refreshes the progress, done and remaining counters.
 */
public final class ProgressRunnable implements Runnable {
    public final TaskProgressDialog task;
    public final int kind;

    public ProgressRunnable(TaskProgressDialog task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        task.updateProgress();
        task.updateDone();
        task.updateRemaining();
    }
}
