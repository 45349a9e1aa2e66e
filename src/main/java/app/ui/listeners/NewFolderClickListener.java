/*
 * Opens a text input dialog for naming a new folder, after closing the popup it was built with,
 * and hands it a CreateFolderListener2 as the callback. The proposed text is "New Folder (", then
 * the adapter's item count, then ")".
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.pcview.FileManagerAdapter;
import app.util.checks.RuntimeChecks;

public class NewFolderClickListener implements View.OnClickListener {

    private final PopupWindow popupWindow;
    private final FileManagerController fileManager;

    public NewFolderClickListener(PopupWindow popupWindow, FileManagerController fileManager) {
        this.popupWindow = popupWindow;
        this.fileManager = fileManager;
    }

    @Override
    public void onClick(View v) {
        RuntimeChecks.checkNotNullParameter(popupWindow, "$popupWindow");
        RuntimeChecks.checkNotNullParameter(fileManager, "this$0");
        popupWindow.dismiss();
        CreateFolderListener2 createFolderListener = new CreateFolderListener2(fileManager);
        StringBuilder sb = new StringBuilder();
        sb.append("New Folder (");
        FileManagerAdapter fmAdapter = fileManager.thisPC.getFileManager().getFmAdapter();
        RuntimeChecks.checkNotNull(fmAdapter);
        // With 0 items the text is "New Folder (0)", and with 12 items it is "New Folder (12)".
        sb.append(fmAdapter.getItemCount());
        sb.append(')');
        String message = sb.toString();
        String hint = "Enter new folder name";
        fileManager.showTextInputDialog(createFolderListener, message, hint);
    }
}
