package app.refresh;

import java.io.File;

import app.filemanager.TaskProgressDialog;

/**
 * Posted by the Recycle Bin delete task before each file: shows its name and refreshes the
 * counters.
 */
public final class DelayedRefreshTask implements Runnable {
    public final int kind;
    public final TaskProgressDialog task;
    public final File file;

    public DelayedRefreshTask(int kind, TaskProgressDialog task, File file) {
        this.kind = kind;
        this.task = task;
        this.file = file;
    }

    @Override
    public final void run() {
        task.setCurrentFile(file.getName());
        task.updateProgress();
        task.updateDone();
        task.updateRemaining();
    }
}
