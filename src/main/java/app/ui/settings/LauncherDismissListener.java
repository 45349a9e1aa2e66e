/*
 * Refreshes the owning UserAccountDialog's theme helper each time the dialog it is attached to is
 * dismissed, whether by a button, back press or outside touch.
 */
package app.ui.settings;

import android.content.DialogInterface;

public final class LauncherDismissListener implements DialogInterface.OnDismissListener {
    public final UserAccountDialog userAccountDialog;

    public LauncherDismissListener(UserAccountDialog userAccountDialog) {
        this.userAccountDialog = userAccountDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        UserAccountDialog userAccountDialog = this.userAccountDialog;
        userAccountDialog.themeHelper.refresh();
    }
}
