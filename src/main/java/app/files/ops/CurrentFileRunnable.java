package app.files.ops;

import java.io.File;

import app.filemanager.TaskProgressDialog;

/**
 * Posted by the copy task before each file: shows its name.
 */
public final class CurrentFileRunnable implements Runnable {
    public final TaskProgressDialog task;
    public final File file;
    public final int kind;

    public CurrentFileRunnable(TaskProgressDialog task, File file, int kind) {
        this.task = task;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public final void run() {
        task.setCurrentFile(file.getName());
    }
}
