package androidx.browser.trusted;

import java.io.File;

import app.filemanager.TaskProgressDialog;

/**
 * App lambda (not browser code), posted by the copy task before each file: shows its name.
 */
public final class e_2 implements Runnable {
    public final TaskProgressDialog task;
    public final File file;
    public final int kind;

    public e_2(TaskProgressDialog task, File file, int kind) {
        this.task = task;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public final void run() {
        task.setCurrentFile(file.getName());
    }
}
