package app.startmenu;

import app.filemanager.TaskProgressDialog;

/**
 * Posted by the move task when it meets a cancel before the next file: ends the task as cancelled.
 */
public final class ListUpdateCallback implements Runnable {
    public final TaskProgressDialog task;
    public final int kind;

    public ListUpdateCallback(TaskProgressDialog task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        task.onCancelled();
    }
}
