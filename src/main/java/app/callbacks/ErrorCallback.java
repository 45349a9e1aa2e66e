package app.callbacks;

import app.filemanager.TaskProgressDialog;

/**
 * Posted by the Recycle Bin delete task after a file once a cancel was asked for: ends the task
 * as cancelled.
 */
public final class ErrorCallback implements Runnable {
    public final TaskProgressDialog task;
    public final int kind;

    public ErrorCallback(TaskProgressDialog task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        task.onCancelled();
    }
}
