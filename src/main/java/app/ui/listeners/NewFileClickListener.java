/*
 * Opens a text input dialog for naming a new text document, after closing the popup it was built
 * with. The proposed text is "NewFile (", then the adapter's current item count, then ")". A
 * CreateTextFileCallback bound to the same controller is handed to the dialog as its callback.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.pcview.FileManagerAdapter;
import app.util.checks.RuntimeChecks;

public class NewFileClickListener implements View.OnClickListener {

    private final PopupWindow popupWindow;
    private final FileManagerController fileManager;

    public NewFileClickListener(PopupWindow popupWindow, FileManagerController fileManager) {
        this.popupWindow = popupWindow;
        this.fileManager = fileManager;
    }

    @Override
    public void onClick(View v) {
        RuntimeChecks.checkNotNullParameter(popupWindow, "$popupWindow");
        RuntimeChecks.checkNotNullParameter(fileManager, "this$0");
        popupWindow.dismiss();
        CreateTextFileCallback createTextFileCallback = new CreateTextFileCallback(fileManager);
        StringBuilder sb = new StringBuilder();
        sb.append("NewFile (");
        FileManagerAdapter fmAdapter = fileManager.thisPC.getFileManager().getFmAdapter();
        RuntimeChecks.checkNotNull(fmAdapter);
        // With 4 items listed, the text becomes "NewFile (4)". A null adapter fails the check
        // above before any count is read.
        sb.append(fmAdapter.getItemCount());
        sb.append(')');
        String message = sb.toString();
        String hint = "Enter new text document name";
        fileManager.showTextInputDialog(createTextFileCallback, message, hint);
    }
}
