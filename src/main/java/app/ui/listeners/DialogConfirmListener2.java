/*
 * Confirm-button handler that calls the captured FolderCallback's refresh and then dismisses the
 * dialog, after checking both are non-null.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.pcview.FolderCallback;
import kotlin.jvm.internal.Intrinsics;

public final class DialogConfirmListener2 implements View.OnClickListener {
    public final FolderCallback listener;

    public final Dialog dialog;

    public DialogConfirmListener2(FolderCallback folderCallback, Dialog dialog) {
        this.listener = folderCallback;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FolderCallback folderCallback = this.listener;
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(folderCallback, "$onTextInputCompleteListener");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // refresh runs first, so if it throws the dialog is left open.
        folderCallback.refresh();
        dialog.dismiss();
    }
}
