/*
 * Calls refresh on the UserAccountDialog's theme helper whenever the attached dialog closes; it
 * acts the same as LauncherDismissListener, so either one can be registered.
 */
package app.ui.settings;

import android.content.DialogInterface;

public final class PanelDismissListener implements DialogInterface.OnDismissListener {
    public final UserAccountDialog userAccountDialog;

    public PanelDismissListener(UserAccountDialog userAccountDialog) {
        this.userAccountDialog = userAccountDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        UserAccountDialog userAccountDialog = this.userAccountDialog;
        userAccountDialog.themeHelper.refresh();
    }
}
