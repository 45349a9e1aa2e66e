package app.startmenu;

import android.view.View;

import filebrowser.DirectoryChooserDialog;

/**
 * The directory chooser's confirm button: hands the folder shown to the listener and closes.
 */
public final class ChooserConfirmListener implements View.OnClickListener {
    public final DirectoryChooserDialog dialog;
    public final int kind;

    public ChooserConfirmListener(DirectoryChooserDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.selectionListener.onPathChanged(dialog.currentPath);
        dialog.dismiss();
    }
}
