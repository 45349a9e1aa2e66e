/*
 * Handles three clicks, chosen by kind. Kind 0 saves smallIcons as the file manager's view style
 * and refreshes the file manager and the controller's view refresher. Kind 1 closes a confirmation
 * dialog and then runs its ConfirmationListener. Other kinds hand a launcher item to the file
 * manager adapter's launcher actions.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import app.model.LauncherItem;
import app.pcview.ConfirmationListener;
import app.pcview.FileManagerAdapter;
import app.ui.LauncherActions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener; {@code kind} selects which of the captured actions runs.
 */
public final class SmallIconsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object subject;

    /**
     * Argument order is kind, target, subject. Kind 1 needs a Dialog and a ConfirmationListener; a
     * wrong type throws ClassCastException on click.
     */
    public SmallIconsClickListener(int kind, Object target, Object subject) {
        this.kind = kind;
        this.target = target;
        this.subject = subject;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PopupWindow popupWindow = (PopupWindow) this.target;
                FileManagerController controller = (FileManagerController) this.subject;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(controller, "this$0");
                popupWindow.dismiss();
                // The style is saved before both refreshes so they read the new value.
                controller.getLauncherSettings().setFileManagerViewStyle("smallIcons");
                controller.getFileManager().refresh();
                controller.viewRefresher.refresh();
                return;
            }
            case 1: {
                Dialog dialog = (Dialog) this.target;
                ConfirmationListener onConfirmationListener = (ConfirmationListener) this.subject;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(onConfirmationListener, "$onConfirmationListener");
                // Dismissal comes before onConfirm, so the dialog is closing even if the
                // confirmation action throws.
                dialog.dismiss();
                onConfirmationListener.onConfirm();
                return;
            }
            default: {
                FileManagerAdapter adapter = (FileManagerAdapter) this.target;
                LauncherItem launcherItem = (LauncherItem) this.subject;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(launcherItem, "$launcherItem");
                LauncherActions externalActions = adapter.externalActions;
                // externalActions is late-initialized on the adapter; a click before it is set
                // throws UninitializedPropertyAccessException.
                if (externalActions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("externalActions");
                    throw null;
                }
                externalActions.handleLauncherItem(launcherItem);
                return;
            }
        }
    }
}
