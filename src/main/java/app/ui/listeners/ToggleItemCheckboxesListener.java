/*
 * Flips the item-checkbox setting from the view options popup and updates that row's check mark in
 * the popup view. It then closes the popup and reloads and refreshes the file list.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.util.checks.RuntimeChecks;

import com.prilazo.win11xlauncher.release.R;

public class ToggleItemCheckboxesListener implements View.OnClickListener {

    private final FileManagerController fileManager;
    private final View view;
    private final PopupWindow popupWindow;

    public ToggleItemCheckboxesListener(View view, PopupWindow popupWindow, FileManagerController fileManager) {
        this.fileManager = fileManager;
        this.view = view;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        RuntimeChecks.checkNotNullParameter(fileManager, "this$0");
        RuntimeChecks.checkNotNullParameter(popupWindow, "$popupWindow");
        // Unset reads as false, so the first click stores true and shows the mark.
        // ViewMenuClickListener uses the same false default when it opens the popup.
        fileManager.getLauncherSettings().putBoolean(R.string.FILE_MANAGER_VISIBILITY_ITEM_CHECKBOX, !fileManager.getLauncherSettings().getBoolean(R.string.FILE_MANAGER_VISIBILITY_ITEM_CHECKBOX, false));
        // The mark is set from a fresh read of the stored value, not from the value just computed.
        view.findViewById(R.id.itemCheckboxesCheck).setVisibility(!fileManager.getLauncherSettings().getBoolean(R.string.FILE_MANAGER_VISIBILITY_ITEM_CHECKBOX, false) ? View.INVISIBLE : View.VISIBLE);
        popupWindow.dismiss();
        fileManager.getFileManager().reload();
        fileManager.viewRefresher.refresh();
    }
}
