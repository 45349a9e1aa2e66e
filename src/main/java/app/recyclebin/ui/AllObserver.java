/*
 * Selects every row of the recycle bin's list from the more-options popup. It then repaints the
 * rows, puts the new count in the bottom bar when there is one, and refreshes the bin's buttons.
 */
package app.recyclebin.ui;

import android.view.View;
import android.widget.PopupWindow;

/**
 * "Select all" of the recycle bin's more-options popup.
 */
public final class AllObserver implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final RecycleBinSubscriber owner;

    public AllObserver(PopupWindow popupWindow, RecycleBinSubscriber owner) {
        this.popupWindow = popupWindow;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The popup closes first, so it is gone even when there is no adapter yet and the click
        // does nothing else.
        popupWindow.dismiss();
        FileManagerAdapter adapter = owner.recycleBin.getFileManager().getFmAdapter();
        if (adapter == null) {
            return;
        }
        // Each position from 0 to getItemCount() - 1 is marked selected: with 5 rows, keys 0 to 4
        // become true, while an empty list leaves the selection as it was.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.selectedKeys.put(i, true);
        }
        // Rebinding every row lets onBindViewHolder paint the selection tint from the new keys.
        adapter.notifyDataSetChanged();
        if (adapter.fileManager.getBottomBar() != null) {
            adapter.fileManager.getBottomBar().setBottomBarItemsSelectedCount(adapter.getSelectedCount());
        }
        owner.recycleBin.updateButtonStates();
    }
}
