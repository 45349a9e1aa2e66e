/*
 * With kind 0, closes the view-style popup and saves largeIcons as the file manager's view style.
 * It then refreshes both the file manager and the controller's view refresher. Any other kind
 * hands a launcher item to the file manager adapter's launcher actions.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.model.LauncherItem;
import app.pcview.FileManagerAdapter;
import app.ui.LauncherActions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener; {@code kind} selects which of the captured actions runs.
 */
public final class LargeIconsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object subject;

    /**
     * Argument order is kind, target, subject. Kind 0 expects a PopupWindow and a
     * FileManagerController; other kinds expect a FileManagerAdapter and a LauncherItem.
     */
    public LargeIconsClickListener(int kind, Object target, Object subject) {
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
                // The style is stored before either refresh runs, so both refreshes see the new
                // value.
                controller.getLauncherSettings().setFileManagerViewStyle("largeIcons");
                controller.getFileManager().refresh();
                controller.viewRefresher.refresh();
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
