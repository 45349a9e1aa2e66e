package app.progress;

import app.filemanager.TaskProgressDialog;

/**
 * Posted by the restore task after a file once a cancel was asked for: ends the task as cancelled.
 */
public final class TaskStopRunnable implements Runnable {
    public final TaskProgressDialog task;
    public final int kind;

    public TaskStopRunnable(TaskProgressDialog task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        task.onCancelled();
    }
}
