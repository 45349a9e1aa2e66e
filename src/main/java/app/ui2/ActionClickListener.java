/*
 * One click listener whose kind picks both the action and the types that target and argument are
 * cast to. Kind 0 refreshes a folder callback and dismisses its dialog. Any other kind dismisses a
 * popup and inverts the selection of every item in the recycle bin's file manager adapter. It then
 * reports the new selected count to the bottom bar. Pairing a kind with objects of the wrong types
 * fails with ClassCastException at click time.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.recyclebin.ui.FileManagerAdapter;
import app.recyclebin.ui.RecycleBinSubscriber;
import app.pcview.FolderCallback;
import kotlin.jvm.internal.Intrinsics;

import com.prilazo.windix11launcherr22.thispc.PCBottomBar;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public final Object argument;

    public ActionClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FolderCallback listener_ = (FolderCallback) this.target;
                Dialog dialog = (Dialog) this.argument;
                Intrinsics.checkNotNullParameter(listener_, "$onTextInputCompleteListener");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                listener_.refresh();
                dialog.dismiss();
                break;
            default:
                PopupWindow popupWindow = (PopupWindow) this.target;
                RecycleBinSubscriber this_ = (RecycleBinSubscriber) this.argument;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(this_, "this$0");
                popupWindow.dismiss();
                FileManagerAdapter fmAdapter = this_.recycleBin.getFileManager().getFmAdapter();
                Intrinsics.checkNotNull(fmAdapter);
                int fileManagerItemCount = fmAdapter.getItemCount();
                int _fileIndex = 0;
                // Each position is toggled, so selected items become unselected and the reverse.
                // Example: with three items and only item 1 selected, items 0 and 2 end selected
                // and the bottom bar count becomes 2.
                while (_fileIndex < fileManagerItemCount) {
                    int fileIndex = _fileIndex++;
                    fmAdapter.toggleSelection(fileIndex);
                    RecyclerView folderRecyclerView = fmAdapter.recyclerView;
                    Intrinsics.checkNotNull(folderRecyclerView);
                    FileManagerAdapter.ItemViewHolder viewHolder = (FileManagerAdapter.ItemViewHolder) folderRecyclerView.findViewHolderForAdapterPosition(fileIndex);
                    // Only positions that currently have a holder are restyled;
                    // findViewHolderForAdapterPosition returns null for the others, which keep
                    // just the toggled state in the adapter.
                    if (viewHolder != null) {
                        fmAdapter.setItemSelected(viewHolder, fmAdapter.isSelected(fileIndex));
                    }
                }
                PCBottomBar bottomBar = fmAdapter.fileManager.getBottomBar();
                if (bottomBar != null) {
                    bottomBar.setBottomBarItemsSelectedCount(fmAdapter.getSelectedCount());
                }
        }
    }
}
