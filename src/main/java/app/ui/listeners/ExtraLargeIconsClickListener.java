/*
 * Menu item handler that closes the popup, sets the file manager view style to extraLargeIcons,
 * then refreshes the file manager and the view refresher.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;
import kotlin.jvm.internal.Intrinsics;

public final class ExtraLargeIconsClickListener implements View.OnClickListener {
    public final FileManagerController fileManagerController;

    public final PopupWindow popupWindow;

    public ExtraLargeIconsClickListener(PopupWindow popupWindow, FileManagerController fileManagerController) {
        this.fileManagerController = fileManagerController;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PopupWindow popupWindow = this.popupWindow;
        FileManagerController fileManagerController = (FileManagerController) this.fileManagerController;
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Intrinsics.checkNotNullParameter(fileManagerController, "this$0");
        popupWindow.dismiss();
        // The style is written before either refresh is called; a null popup or controller fails
        // the checks above before anything changes.
        fileManagerController.getLauncherSettings().setFileManagerViewStyle("extraLargeIcons");
        fileManagerController.getFileManager().refresh();
        fileManagerController.viewRefresher.refresh();
    }
}
