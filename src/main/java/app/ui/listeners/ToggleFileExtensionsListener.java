/*
 * Flips the show-file-extensions setting from the view options popup and updates that row's check
 * mark in the popup view. It then closes the popup and reloads and refreshes the file list.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.util.checks.RuntimeChecks;

import com.prilazo.win11xlauncher.release.R;

public class ToggleFileExtensionsListener implements View.OnClickListener {

    private final FileManagerController fileManager;
    private final View view;
    private final PopupWindow popupWindow;

    public ToggleFileExtensionsListener(View view, PopupWindow popupWindow, FileManagerController fileManager) {
        this.fileManager = fileManager;
        this.view = view;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        RuntimeChecks.checkNotNullParameter(fileManager, "this$0");
        RuntimeChecks.checkNotNullParameter(popupWindow, "$popupWindow");
        // The default true applies when the setting is unset, so a first click reads true and
        // stores false. ViewMenuClickListener uses the same default when it first shows the mark,
        // and the two must match.
        fileManager.getLauncherSettings().putBoolean(R.string.FILE_MANAGER_VISIBILITY_FILE_EXTENSION, !fileManager.getLauncherSettings().getBoolean(R.string.FILE_MANAGER_VISIBILITY_FILE_EXTENSION, true));
        // The setting is read again after writing, so the mark follows what was stored; false
        // leaves it INVISIBLE.
        view.findViewById(R.id.fileNameExtensionsCheck).setVisibility(!fileManager.getLauncherSettings().getBoolean(R.string.FILE_MANAGER_VISIBILITY_FILE_EXTENSION, true) ? View.INVISIBLE : View.VISIBLE);
        popupWindow.dismiss();
        fileManager.getFileManager().reload();
        fileManager.viewRefresher.refresh();
    }
}
