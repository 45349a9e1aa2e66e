/*
 * Switches the file manager to the "tiles" view style. It closes the popup, saves the style,
 * reloads the file list, then refreshes viewRefresher. The same style setting takes "list" from
 * the bottom bar handler in ViewMenuClickListener.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.util.checks.RuntimeChecks;

public class ShowTilesListener implements View.OnClickListener {

    private final PopupWindow popupWindow;
    private final FileManagerController fileManager;

    public ShowTilesListener(PopupWindow popupWindow, FileManagerController fileManager) {
        this.popupWindow = popupWindow;
        this.fileManager = fileManager;
    }

    @Override
    public void onClick(View v) {
        RuntimeChecks.checkNotNullParameter(popupWindow, "$popupWindow");
        RuntimeChecks.checkNotNullParameter(fileManager, "this$0");
        popupWindow.dismiss();
        fileManager.getLauncherSettings().setFileManagerViewStyle("tiles");
        fileManager.getFileManager().reload();
        fileManager.viewRefresher.refresh();
    }
}
