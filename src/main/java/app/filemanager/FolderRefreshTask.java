/*
 * Runnable that reports one child file of a DeleteFilesTask: it passes the child's bare name to
 * setCurrentFile, then updates the progress, done and remaining counts in that order.
 */
package app.filemanager;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FolderRefreshTask implements Runnable {
    public final DeleteFilesTask owner;
    public final File file;

    public FolderRefreshTask(DeleteFilesTask deleteFilesTask, File file) {
        this.owner = deleteFilesTask;
        this.file = file;
    }

    @Override
    public final void run() {
        TaskProgressDialog taskProgressDialog = this.owner;
        File child = this.file;
        Intrinsics.checkNotNullParameter(taskProgressDialog, "this$0");
        String name = child.getName();
        Intrinsics.checkNotNullExpressionValue(name, "aChildren.name");
        taskProgressDialog.setCurrentFile(name);
        taskProgressDialog.updateProgress();
        taskProgressDialog.updateDone();
        taskProgressDialog.updateRemaining();
    }
}
