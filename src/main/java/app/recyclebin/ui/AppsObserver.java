/*
 * Clears the selection of the recycle bin's list from the more-options popup, then refreshes the
 * bin's buttons.
 */
package app.recyclebin.ui;

import android.view.View;
import android.widget.PopupWindow;

/**
 * "Select none" of the recycle bin's more-options popup.
 */
public final class AppsObserver implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final RecycleBinSubscriber owner;

    public AppsObserver(PopupWindow popupWindow, RecycleBinSubscriber owner) {
        this.popupWindow = popupWindow;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        FileManagerAdapter adapter = owner.recycleBin.getFileManager().getFmAdapter();
        // With no adapter there is nothing to clear; clearSelection also rebinds the rows and
        // resets the bottom bar count.
        if (adapter != null) {
            adapter.clearSelection();
        }
        // Unlike select-all, the button refresh runs even when the adapter is null.
        owner.recycleBin.updateButtonStates();
    }
}
