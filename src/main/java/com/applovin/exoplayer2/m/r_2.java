package com.applovin.exoplayer2.m;

import java.util.zip.ZipEntry;

import app.filemanager.TaskProgressDialog;

/**
 * App lambda (not ExoPlayer code), posted by the zip tasks after each entry: shows the entry,
 * counts it and refreshes the counters.
 */
public final class r_2 implements Runnable {
    public final int kind;
    public final TaskProgressDialog task;
    public final ZipEntry entry;

    public r_2(int kind, TaskProgressDialog task, ZipEntry entry) {
        this.kind = kind;
        this.task = task;
        this.entry = entry;
    }

    @Override
    public final void run() {
        task.setCurrentFile(entry.getName());
        task.setDoneCount(task.getDoneCount() + 1);
        task.updateProgress();
        task.updateDone();
        task.updateRemaining();
    }
}
