/*
 * Positive-button handler of the restore confirmation dialog. It starts a
 * RestoreFromRecycleBinTask with the recycle-bin activity taken from the subscriber, the files
 * captured when the dialog was built, and the given FileTaskListener.
 */
package app.recyclebin.ui;

import android.content.DialogInterface;

import app.filemanager.FileTaskListener;
import app.filemanager.RestoreFromRecycleBinTask;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RestoreFilesClickListener implements DialogInterface.OnClickListener {
    public final ArrayList files;
    public final RecycleBinSubscriber owner;
    public final FileTaskListener callback;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList filesToRestore = files;
        RecycleBinSubscriber subscriber = owner;
        FileTaskListener onFileTaskCallbacks = callback;

        // Each check throws if a captured value is null, before any work starts.
        Intrinsics.checkNotNullParameter(filesToRestore, "$filesToRestore");
        Intrinsics.checkNotNullParameter(subscriber, "this$0");
        Intrinsics.checkNotNullParameter(onFileTaskCallbacks, "$onFileTaskCallbacks");

        filesToRestore.size();

        // Logic for restoring files
        new RestoreFromRecycleBinTask(subscriber.recycleBin, filesToRestore, onFileTaskCallbacks).startWork();
    }

    public RestoreFilesClickListener(ArrayList fileList, RecycleBinSubscriber actions, FileTaskListener callback) {
        files = fileList;
        owner = actions;
        this.callback = callback;
    }
}
