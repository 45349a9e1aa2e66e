package app.metrics;

import app.filemanager.TaskProgressDialog;
import filebrowser.DirectoryChooserDialog;

/**
 * Kind 0 is the directory chooser's cancel button (closes the chooser); any other kind is posted
 * by the recycle task once a cancel was asked for and ends the task as cancelled.
 */
public final class DisclosureDialog implements Runnable, android.view.View.OnClickListener {
    public final Object target;
    public final int kind;

    public DisclosureDialog(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(android.view.View view) {
        run();
    }

    @Override
    public final void run() {
        if (kind == 0) {
            ((DirectoryChooserDialog) target).dismiss();
        } else {
            ((TaskProgressDialog) target).onCancelled();
        }
    }
}
