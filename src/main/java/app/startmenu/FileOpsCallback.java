package app.startmenu;

import app.filemanager.TaskProgressDialog;

/**
 * Posted by the copy task after each selected item: refreshes the done and remaining counters.
 */
public final class FileOpsCallback implements Runnable {
    public final TaskProgressDialog task;
    public final int kind;

    public FileOpsCallback(TaskProgressDialog task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        task.updateDone();
        task.updateRemaining();
    }
}
