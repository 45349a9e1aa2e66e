/*
 * Runnable that refreshes a file task's progress dialog for one file: it shows the file's bare
 * name, then updates progress, done and remaining, in that order. Kind 0 expects a
 * MoveToRecycleBinTask and any other kind a FileDeleteTask. The owner is cast to that type, so a
 * mismatch throws when run.
 */
package app.filemanager;

import java.io.File;

import app.files.ops.FileDeleteTask;
import kotlin.jvm.internal.Intrinsics;

public final class FileNameUpdater implements Runnable {
    public final TaskProgressDialog owner;
    public final File file;
    public final int kind;

    public FileNameUpdater(TaskProgressDialog taskProgressDialog, File file, int i) {
        this.kind = i;
        this.owner = taskProgressDialog;
        this.file = file;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TaskProgressDialog task = (MoveToRecycleBinTask) this.owner;
                File targetFile = this.file;
                Intrinsics.checkNotNullParameter(task, "this$0");
                Intrinsics.checkNotNullParameter(targetFile, "$targetFile");
                // getName() keeps only the last path segment, so /sdcard/Download/a.txt is shown
                // as a.txt.
                String name = targetFile.getName();
                Intrinsics.checkNotNullExpressionValue(name, "targetFile.name");
                task.getViewHolder().fileNameText.setText(name);
                task.updateProgress();
                task.updateDone();
                task.updateRemaining();
                return;
            default:
                TaskProgressDialog deleteTask = (FileDeleteTask) this.owner;
                File deleteTarget = this.file;
                int i = FileDeleteTask.deleteTypeId;
                Intrinsics.checkNotNullParameter(deleteTask, "this$0");
                Intrinsics.checkNotNullParameter(deleteTarget, "$targetFile");
                String nameDelete = deleteTarget.getName();
                Intrinsics.checkNotNullExpressionValue(nameDelete, "targetFile.name");
                deleteTask.getViewHolder().fileNameText.setText(nameDelete);
                deleteTask.updateProgress();
                deleteTask.updateDone();
                deleteTask.updateRemaining();
                return;
        }
    }
}
