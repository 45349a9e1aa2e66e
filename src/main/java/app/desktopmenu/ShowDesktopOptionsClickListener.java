/*
 * Dispatches clicks by actionId. Case 0 replaces the contextual menu with the desktop menu at the
 * last touch point. Case 1 asks for confirmation before emptying the recycle bin. Any other id
 * cuts the selected This PC items. Case 0 has no braces, so its locals share the whole switch
 * scope, which is why the later cases name their owners ownerClass1 and ownerClass2. Every path
 * ends in return or a throw.
 */
package app.desktopmenu;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.recyclebin.RecycleBin;
import com.prilazo.windix11launcherr22.thispc.ThisPC;

import app.binding.RecycleBinBinding;
import app.pcview.SelectableAdapter;
import app.recyclebin.ui.ConfirmDeleteListener;
import app.ui.listeners.DismissClickListener;
import app.recyclebin.ui.FileManagerAdapter;
import app.recyclebin.ui.RecycleBinCleanupCallback;
import app.recyclebin.ui.RecycleBinSubscriber;
import app.ui.DialogWindowHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ShowDesktopOptionsClickListener implements View.OnClickListener {

    public final Object owner;
    public final int actionId;

    public ShowDesktopOptionsClickListener(Object owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:
                ContextualMenu ownerClass = (ContextualMenu) owner;
                Intrinsics.checkNotNullParameter(ownerClass, "this$0");
                // The event is logged and the contextual menu dismissed before the new desktop
                // menu is built.
                ownerClass.getAnalyticsHandler().tracker.logEvent("ContexualMenu", "Show desktop options");
                ownerClass.dismiss();
                DesktopMenu desktopMenu = new DesktopMenu(ownerClass.launcher);
                View view = ownerClass.anchorView;
                // The position comes from the contextual menu's last recorded touch. With none
                // recorded, the uninitialized-property exception is thrown after the contextual
                // menu has already been dismissed.
                MotionEvent motionEvent = ownerClass.getLastMotionEvent();
                if (motionEvent != null) {
                    desktopMenu.showAtTouch(view, motionEvent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("motionEvent");
                    throw null;
                }
            case 1: {
                RecycleBin ownerClass1 = (RecycleBin) owner;
                int state = RecycleBin.state;
                Intrinsics.checkNotNullParameter(ownerClass1, "this$0");
                ownerClass1.getAnalyticsHandler().tracker.logRecycleBinEvent("Empty recycle bin");
                RecycleBinBinding recycleBinBinding = ownerClass1.binding;
                if (recycleBinBinding != null) {
                    // The early return happens only when an adapter exists and holds 0 items. With
                    // no adapter here the flow goes on, and if getFileManager also yields no
                    // adapter, checkNotNull below throws.
                    if (recycleBinBinding.fileManager.getFmAdapter() != null) {
                        RecycleBinBinding recycleBinBinding1 = ownerClass1.binding;
                        if (recycleBinBinding1 != null) {
                            FileManagerAdapter fmAdapter1 = recycleBinBinding1.fileManager.getFmAdapter();
                            if (fmAdapter1 != null && fmAdapter1.getItemCount() == 0) {
                                return;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    RecycleBinSubscriber recycleBinSubscriber = ownerClass1.recycleBinActions;
                    if (recycleBinSubscriber != null) {
                        FileManagerAdapter fmAdapter2 = ownerClass1.getFileManager().getFmAdapter();
                        Intrinsics.checkNotNull(fmAdapter2);
                        // The item count is read once and decides the dialog's wording only; the
                        // deletion itself happens in ConfirmDeleteListener.
                        int itemCount = fmAdapter2.getItemCount();
                        RecycleBinCleanupCallback refreshCallback = new RecycleBinCleanupCallback(ownerClass1);
                        AlertDialog.Builder builder = new AlertDialog.Builder(recycleBinSubscriber.context);
                        // The dialog is not cancelable, so back presses and outside taps do not
                        // close it and only Yes or No does.
                        builder.setCancelable(false);
                        // Exactly 1 item uses the single-file title and message. Any other count,
                        // such as 5, uses the multiple-file texts.
                        if (itemCount == 1) {
                            builder.setTitle(recycleBinSubscriber.context.getString(R.string.delete_single_file));
                            builder.setMessage(recycleBinSubscriber.context.getString(R.string.delete_single_file_txt));
                        } else {
                            builder.setTitle(recycleBinSubscriber.context.getString(R.string.delete_multiple_files));
                            builder.setMessage(recycleBinSubscriber.context.getString(R.string.delete_multiple_files_txt));
                        }
                        // Yes hands the subscriber and a RecycleBinCleanupCallback bound to this
                        // recycle bin to ConfirmDeleteListener. No gets a DismissClickListener.
                        builder.setPositiveButton(recycleBinSubscriber.context.getString(R.string.yes), new ConfirmDeleteListener(recycleBinSubscriber, refreshCallback));
                        builder.setNegativeButton(recycleBinSubscriber.context.getString(R.string.no), new DismissClickListener());
                        // The dialog is shown through DialogWindowHelper with the subscriber's
                        // context, the same context used to build it.
                        DialogWindowHelper.showDialog(builder, recycleBinSubscriber.context);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recycleBinActions");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                ThisPC ownerClass2 = (ThisPC) owner;
                int state = ThisPC.state;
                Intrinsics.checkNotNullParameter(ownerClass2, "this$0");
                // The cut is ignored while the sidebar is visible, before any selection is
                // checked.
                if (ownerClass2.isSidebarVisible()) {
                    return;
                }
                SelectableAdapter selectableAdapter = ownerClass2.getFileManager().getFmAdapter();
                // With no adapter the selection check is skipped and the cut still runs. With an
                // adapter and 0 selected items, the click returns without logging.
                if (selectableAdapter != null) {
                    if (selectableAdapter.getSelectedCount() == 0) {
                        return;
                    }
                }
                ownerClass2.getAnalyticsHandler().tracker.logThisPcEvent("Cut");
                ownerClass2.getUserActions().cut();
                return;
            }
        }
    }
}
