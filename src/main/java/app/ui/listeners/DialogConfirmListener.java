/*
 * Confirms a dialog by asking the file manager to delete its selected items. The pressed button
 * (which) is ignored, so any button wired to this listener deletes.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.util.checks.RuntimeChecks;

public class DialogConfirmListener implements DialogInterface.OnClickListener {

    private final FileManagerController fileManager;

    public DialogConfirmListener(FileManagerController fileManager) {
        this.fileManager = fileManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RuntimeChecks.checkNotNullParameter(fileManager, "this$0");
        fileManager.deleteSelected();
    }
}
