/*
 * Runnable that shows a MoveToRecycleBinTask's current file as its full path through
 * setCurrentFile, without touching the progress counters.
 */
package app.filemanager;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class PathUpdateTask implements Runnable {
    public final MoveToRecycleBinTask owner;
    public final File file;

    public PathUpdateTask(MoveToRecycleBinTask moveToRecycleBinTask, File file) {
        this.owner = moveToRecycleBinTask;
        this.file = file;
    }

    @Override
    public final void run() {
        TaskProgressDialog taskProgressDialog = this.owner;
        File targetFile = this.file;
        Intrinsics.checkNotNullParameter(taskProgressDialog, "this$0");
        Intrinsics.checkNotNullParameter(targetFile, "$targetFile");
        // toString() gives the whole path, e.g. /sdcard/DCIM/a.jpg, unlike the bare names that the
        // other updaters show.
        String path = targetFile.toString();
        Intrinsics.checkNotNullExpressionValue(path, "targetFile.toString()");
        taskProgressDialog.setCurrentFile(path);
    }
}
