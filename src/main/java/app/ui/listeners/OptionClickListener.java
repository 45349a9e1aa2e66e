/*
 * Click handler for two actions chosen by type: 0 sets the file manager sort order to dateModified
 * and refreshes the list and view, while any other value dismisses a PermissionInfoDialog and then
 * calls its confirm listener. The two Object slots are cast per branch, so their types must match
 * the type code.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import app.ui.PermissionInfoDialog;
import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * 0 selects the sort action; every other value the permission dialog branch.
     */
    public final int type;

    /**
     * PopupWindow for type 0, otherwise the PermissionInfoDialog.
     */
    public final Object first;

    /**
     * FileManagerController for type 0, otherwise the PermissionInfoDialog.Listener.
     */
    public final Object second;

    public OptionClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PopupWindow popupWindow = (PopupWindow) this.first;
                FileManagerController fileManagerController = (FileManagerController) this.second;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(fileManagerController, "this$0");
                popupWindow.dismiss();
                fileManagerController.getLauncherSettings().setFileManagerSortBy("dateModified");
                fileManagerController.getFileManager().refresh();
                fileManagerController.viewRefresher.refresh();
                return;
            default:
                Dialog permissionInfoDialog = (PermissionInfoDialog) this.first;
                PermissionInfoDialog.Listener listener = (PermissionInfoDialog.Listener) this.second;
                int requestCode = PermissionInfoDialog.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(permissionInfoDialog, "this$0");
                Intrinsics.checkNotNullParameter(listener, "$btnsPressListener");
                Intrinsics.checkNotNullParameter(view, "view");
                // The dialog is dismissed before onConfirm runs, so it is already closed when the
                // listener acts.
                permissionInfoDialog.dismiss();
                listener.onConfirm();
                return;
        }
    }
}
