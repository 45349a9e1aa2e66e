/*
 * Handles two unrelated clicks, chosen by an int. One closes a popup, stores the file manager's
 * sort field as "type" and redraws the listing. The other closes a permission info dialog and
 * reports a cancel to its listener. The two Object fields are cast per branch, so each caller must
 * pair the type with matching objects.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.util.checks.RuntimeChecks;
import app.ui.PermissionInfoDialog;

public class ChoiceClickListener implements View.OnClickListener {

    /**
     * 0 selects the sort branch, and every other value, not just 1, falls to the dialog branch.
     */
    private final int type;
    private final Object target;
    private final Object argument;

    public ChoiceClickListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                // A target or argument of the wrong class throws ClassCastException here, before
                // any check runs.
                PopupWindow popupWindow = (PopupWindow) target;
                FileManagerController fileManager = (FileManagerController) argument;

                RuntimeChecks.checkNotNullParameter(popupWindow, "$popupWindow");
                RuntimeChecks.checkNotNullParameter(fileManager, "this$0");
                popupWindow.dismiss();
                // The sort field is saved before refresh, which lists and sorts the folder again.
                fileManager.getLauncherSettings().setFileManagerSortBy("type");
                fileManager.getFileManager().refresh();
                fileManager.viewRefresher.refresh();
                break;
            default:
                PermissionInfoDialog dialog = (PermissionInfoDialog) target;

                PermissionInfoDialog.Listener listener = (PermissionInfoDialog.Listener) argument;

                RuntimeChecks.checkNotNullParameter(dialog, "this$0");
                RuntimeChecks.checkNotNullParameter(listener, "$btnsPressListener");
                RuntimeChecks.checkNotNullParameter(view, "view");
                // The dialog is dismissed before onCancel, so the listener runs with the dialog
                // already closing.
                dialog.dismiss();
                listener.onCancel();
                break;
        }
    }
}
