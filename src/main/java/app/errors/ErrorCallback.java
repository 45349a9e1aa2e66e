package app.errors;

import com.prilazo.win11xlauncher.release.R;

import app.files.ops.FileCopyTask;

/**
 * Posted by the copy task when one item could not be copied: shows the failure; the copy goes on
 * with the next item.
 */
public final class ErrorCallback implements Runnable {
    public final FileCopyTask task;
    public final int kind;

    public ErrorCallback(FileCopyTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        task.showError(task.getContext().getString(R.string.failed));
    }
}
