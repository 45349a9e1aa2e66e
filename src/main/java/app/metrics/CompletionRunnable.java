package app.metrics;

import app.filemanager.TaskProgressDialog;

/**
 * Posted by a file task (delete, recycle, restore, move) to end it as cancelled.
 */
public final class CompletionRunnable implements Runnable {
    public final TaskProgressDialog task;
    public final int kind;

    public CompletionRunnable(TaskProgressDialog task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        task.onCancelled();
    }
}
