/*
 * Runnable that puts the current file of a restore or move task into its progress dialog. Kind 0
 * casts the owner to RestoreFromRecycleBinTask, shows the bare file name and updates progress,
 * done and remaining. Any other kind casts it to FileMoveTask and shows only the full path,
 * leaving the counters untouched.
 */
package app.filemanager;

import java.io.File;

import app.files.ops.FileMoveTask;
import kotlin.jvm.internal.Intrinsics;

public final class FileRenameUpdater implements Runnable {
    public final int kind;
    public final TaskProgressDialog owner;
    public final File file;

    public FileRenameUpdater(TaskProgressDialog taskProgressDialog, File file, int i) {
        this.kind = i;
        this.owner = taskProgressDialog;
        this.file = file;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TaskProgressDialog task = (RestoreFromRecycleBinTask) this.owner;
                File targetFile = this.file;
                Intrinsics.checkNotNullParameter(task, "this$0");
                Intrinsics.checkNotNullParameter(targetFile, "$targetFile");
                String name = targetFile.getName();
                Intrinsics.checkNotNullExpressionValue(name, "targetFile.name");
                task.getViewHolder().fileNameText.setText(name);
                task.updateProgress();
                task.updateDone();
                task.updateRemaining();
                return;
            default:
                TaskProgressDialog moveTask = (FileMoveTask) this.owner;
                File moveTarget = this.file;
                int i = FileMoveTask.moveTypeId;
                Intrinsics.checkNotNullParameter(moveTask, "this$0");
                Intrinsics.checkNotNullParameter(moveTarget, "$targetFile");
                // The path is rebuilt through a new File, so the text matches the file's own
                // toString, e.g. /sdcard/Music/a.mp3 rather than a.mp3.
                String pathCopy = new File(moveTarget.toString()).toString();
                Intrinsics.checkNotNullExpressionValue(pathCopy, "File(targetFile.toString()).toString()");
                moveTask.getViewHolder().fileNameText.setText(pathCopy);
                return;
        }
    }
}
