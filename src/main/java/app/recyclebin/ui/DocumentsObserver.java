/*
 * Closes the more-options popup and opens the properties dialog for the recycle bin activity.
 */
package app.recyclebin.ui;

import android.view.View;
import android.widget.PopupWindow;

/**
 * "Properties" of the recycle bin's more-options popup: opens RecycleBinPropertiesDialog.
 */
public final class DocumentsObserver implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final RecycleBinSubscriber owner;

    public DocumentsObserver(PopupWindow popupWindow, RecycleBinSubscriber owner) {
        this.popupWindow = popupWindow;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first keeps the popup from staying over the dialog it opens.
        popupWindow.dismiss();
        new RecycleBinPropertiesDialog(owner.recycleBin).show();
    }
}
