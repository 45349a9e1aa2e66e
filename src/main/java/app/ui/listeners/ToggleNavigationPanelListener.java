/*
 * Flips navigation panel visibility from the view options popup and sets the row's check mark to
 * match. It then closes the popup and has ThisPC relayout its sidebar. Unlike the other toggles in
 * this package, it doesn't reload the file list.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.util.checks.RuntimeChecks;

import com.prilazo.win11xlauncher.release.R;

public class ToggleNavigationPanelListener implements View.OnClickListener {

    private final FileManagerController fileManager;
    private final View view;
    private final PopupWindow popupWindow;

    public ToggleNavigationPanelListener(View view, PopupWindow popupWindow, FileManagerController fileManager) {
        this.fileManager = fileManager;
        this.view = view;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        RuntimeChecks.checkNotNullParameter(fileManager, "this$0");
        RuntimeChecks.checkNotNullParameter(popupWindow, "$popupWindow");
        // The current value comes from isFileManagerNavigationPanelVisible but is written by key,
        // so that getter and this key must refer to one setting.
        fileManager.getLauncherSettings().putBoolean(R.string.FILE_MANAGER_VISIBILITY_NAVIGATION_PANEL, !fileManager.getLauncherSettings().isFileManagerNavigationPanelVisible());
        view.findViewById(R.id.navigationPanelIconCheck).setVisibility(!fileManager.getLauncherSettings().isFileManagerNavigationPanelVisible() ? View.INVISIBLE : View.VISIBLE);
        popupWindow.dismiss();
        fileManager.thisPC.updateSidebarLayout();
    }
}
