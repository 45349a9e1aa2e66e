/*
 * Closes whichever dialog raised the click, ignoring which button was pressed.
 */
package app.recyclebin.ui;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
