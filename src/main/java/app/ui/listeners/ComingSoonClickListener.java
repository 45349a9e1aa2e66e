/*
 * Closes the popup it was built with and shows a "Coming soon" toast on the file manager's ThisPC
 * screen; the click does nothing else.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.accessibility.AppUtils;
import app.util.checks.RuntimeChecks;

public class ComingSoonClickListener implements View.OnClickListener {

    private final PopupWindow popupWindow;
    private final FileManagerController fileManager;

    public ComingSoonClickListener(PopupWindow popupWindow, FileManagerController fileManager) {
        this.popupWindow = popupWindow;
        this.fileManager = fileManager;
    }

    @Override
    public void onClick(View v) {
        RuntimeChecks.checkNotNullParameter(popupWindow, "$popupWindow");
        RuntimeChecks.checkNotNullParameter(fileManager, "this$0");
        popupWindow.dismiss();
        // thisPC serves as the Context for the toast.
        AppUtils.showToast(fileManager.thisPC, "Coming soon");
    }
}
