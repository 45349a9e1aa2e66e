/*
 * On confirming Empty bin, lists the recycle bin folder's direct entries and hands them to a
 * DeleteFilesTask, which reports to the callback given at construction.
 */
package app.recyclebin.ui;

import android.content.DialogInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.filemanager.DeleteFilesTask;
import app.filemanager.FileTaskListener;

/**
 * "Yes" of the Empty-bin dialog: deletes everything in the recycle bin folder for good.
 */
public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final RecycleBinSubscriber owner;
    public final FileTaskListener callback;

    public ConfirmDeleteListener(RecycleBinSubscriber owner, FileTaskListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // listFiles returns only direct children, so each subfolder goes to the task as a single
        // entry; it returns null when the path is not a readable folder.
        File[] files = new File(owner.recycleBin.getRecycleBinPath()).listFiles();
        // A null listing becomes an empty list, so the task is still started, with nothing to
        // delete.
        ArrayList<File> toDelete = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        new DeleteFilesTask(owner.recycleBin, toDelete, callback).startWork();
    }
}
