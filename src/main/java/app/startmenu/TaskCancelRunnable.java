package app.startmenu;

import app.filemanager.TaskProgressDialog;

/**
 * Posted by the restore task when it meets a cancel before the next file: ends the task as
 * cancelled.
 */
public final class TaskCancelRunnable implements Runnable {
    public final TaskProgressDialog task;
    public final int kind;

    public TaskCancelRunnable(TaskProgressDialog task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        task.onCancelled();
    }
}
