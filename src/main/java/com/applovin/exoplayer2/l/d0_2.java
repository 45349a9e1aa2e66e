package com.applovin.exoplayer2.l;

import java.io.File;

import app.filemanager.TaskProgressDialog;

/**
 * App lambda (not ExoPlayer code), posted by the restore task before each file: shows its path.
 */
public final class d0_2 implements Runnable {
    public final int kind;
    public final TaskProgressDialog task;
    public final File file;

    public d0_2(int kind, TaskProgressDialog task, File file) {
        this.kind = kind;
        this.task = task;
        this.file = file;
    }

    @Override
    public final void run() {
        task.setCurrentFile(file.getPath());
    }
}
