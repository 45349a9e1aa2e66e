/*
 * Dialog key listener for a task progress dialog that turns a back press into the
 * cancel-confirmation prompt while the task's cancelled flag is set.
 */
package app.filemanager;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.core.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class KeyBackHandler implements DialogInterface.OnKeyListener {
    public final TaskProgressDialog owner;

    public KeyBackHandler(TaskProgressDialog taskProgressDialog) {
        this.owner = taskProgressDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        TaskProgressDialog taskProgressDialog = this.owner;
        Intrinsics.checkNotNullParameter(taskProgressDialog, "this$0");
        Intrinsics.checkNotNullParameter(keyEvent, "keyEvent");
        // Events other than ACTION_DOWN fall through to return true, so key-ups are consumed
        // without any action.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // Any other key, or back while the flag is false, returns false and is left to the
            // dialog's default handling.
            if (i != KeyEvent.KEYCODE_BACK || !taskProgressDialog.getCancelled()) {
                return false;
            }
            Logger2.log(" KeyEvent.KEYCODE_BACK called");
            if (taskProgressDialog.getCancelled()) {
                taskProgressDialog.showCancelConfirm();
            } else {
                taskProgressDialog.dismiss();
            }
        }
        return true;
    }
}
