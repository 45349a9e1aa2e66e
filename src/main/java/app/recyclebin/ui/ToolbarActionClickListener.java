/*
 * Handles three toolbar or taskbar buttons with one listener; actionId chooses the action and the
 * matching cast of target. actionId 0 asks to restore everything in the recycle bin, building a
 * confirmation dialog whose yes button runs RestoreFilesClickListener. 1 opens the Search screen
 * from the taskbar, and any other value copies the current ThisPC selection. Search is started
 * through the same logging wrapper around Context.startActivity used by the other listeners here.
 */
package app.recyclebin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.binding.RecycleBinBinding;
import app.pcview.SelectableAdapter;
import app.ui.DialogWindowHelper;
import app.ui.listeners.DismissClickListener;
import kotlin.jvm.internal.Intrinsics;

import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.recyclebin.RecycleBin;
import com.prilazo.windix11launcherr22.search.Search;
import com.prilazo.windix11launcherr22.taskbar.TaskbarView;
import com.prilazo.windix11launcherr22.thispc.ThisPC;
import com.safedk.android.utils.Logger;

import app.ui.StoragePaths;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class ToolbarActionClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Typed as KeyEvent.Callback so one field can hold whichever activity or view each branch
     * casts it to. The cast must match actionId.
     */
    public final KeyEvent.Callback target;

    public ToolbarActionClickListener(KeyEvent.Callback target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                RecycleBin recycleBin = (RecycleBin) target;
                Intrinsics.checkNotNullParameter(recycleBin, "this$0");
                // The event is logged on every tap, even when the early return below means no
                // dialog is shown.
                recycleBin.getAnalyticsHandler().tracker.logRecycleBinEvent("Restore all");

                RecycleBinBinding binding = recycleBin.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                // An empty file-manager list ends the action without a dialog. A missing adapter
                // does not stop the action at this point.
                if (binding.fileManager.getFmAdapter() != null) {
                    RecycleBinBinding binding2 = recycleBin.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    FileManagerAdapter fmAdapter = binding2.fileManager.getFmAdapter();
                    // Nothing to restore
                    if (fmAdapter != null && fmAdapter.getItemCount() == 0) {
                        return;
                    }
                }

                RecycleBinSubscriber recycleBinSubscriber = recycleBin.recycleBinActions;
                if (recycleBinSubscriber == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recycleBinActions");
                }
                // The count comes from the adapter returned by getFileManager(), which must be
                // non-null or checkNotNull throws.
                FileManagerAdapter fmAdapter2 = recycleBin.getFileManager().getFmAdapter();
                Intrinsics.checkNotNull(fmAdapter2);
                int itemCount = fmAdapter2.getItemCount();
                RecycleBinCleanupCallback fileTaskCallbacks = new RecycleBinCleanupCallback(recycleBin);

                // Creates the recycle-bin folder if it is absent, so the listing below has a
                // directory to read.
                File recycleBinPath = StoragePaths.INSTANCE.getRecycleBinDir();
                if (!recycleBinPath.exists()) {
                    recycleBinPath.mkdirs();
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(recycleBinSubscriber.recycleBin);
                // Not cancelable, so back presses and outside taps cannot close the dialog; only
                // the yes or no button does.
                builder.setCancelable(false);

                // Throws if the folder cannot be listed, since File.listFiles returns null in that
                // case.
                Intrinsics.checkNotNullExpressionValue(recycleBinPath.listFiles(), "recycleBinPath.listFiles()");

                // Example: one item gives the single-file title and message, while 0 or 5 items
                // take the multiple-files texts.
                if (itemCount == 1) {
                    builder.setTitle(recycleBinSubscriber.recycleBin.getString(R.string.restore_single_file));
                    builder.setMessage(recycleBinSubscriber.recycleBin.getString(R.string.restore_single_file_txt));
                } else {
                    builder.setTitle(recycleBinSubscriber.recycleBin.getString(R.string.restore_multiple_files));
                    builder.setMessage(recycleBinSubscriber.recycleBin.getString(R.string.restore_multiple_files_txt));
                }

                // The files to restore are the folder contents listed at dialog build time. The
                // adapter count above only picks the wording.
                builder.setPositiveButton(recycleBinSubscriber.recycleBin.getString(R.string.yes), new RestoreFilesClickListener(new ArrayList<>(Arrays.asList(recycleBinPath.listFiles())), recycleBinSubscriber, fileTaskCallbacks));
                builder.setNegativeButton(recycleBinSubscriber.recycleBin.getString(R.string.no), new DismissClickListener());

                // The builder and the activity are passed to DialogWindowHelper; this method never
                // calls show() on the builder itself.
                DialogWindowHelper.applyDialogWindow(builder, recycleBinSubscriber.recycleBin);
                return;

            case 1:
                TaskbarView taskbarView = (TaskbarView) target;
                Intrinsics.checkNotNullParameter(taskbarView, "this$0");

                // Safedk method to start activity with context
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
                    taskbarView.getContext(),
                    new Intent(taskbarView.getContext(), Search.class)
                );
                break;

            default:
                ThisPC thisPC = (ThisPC) target;
                Intrinsics.checkNotNullParameter(thisPC, "this$0");

                // Uses the same gate as sharing. Copying runs when the sidebar is hidden and
                // either no adapter exists or at least one item is selected; otherwise the click
                // does nothing.
                boolean condition = true;
                if (!thisPC.isSidebarVisible()) {
                    SelectableAdapter selectableAdapter = thisPC.getFileManager().getFmAdapter();
                    if (selectableAdapter != null && selectableAdapter.getSelectedCount() == 0) {
                        condition = false;
                    }
                    if (condition) {
                        thisPC.getAnalyticsHandler().tracker.logThisPcEvent("Copy");
                        thisPC.getUserActions().copySelected();
                        return;
                    }
                }
                break;
        }
    }

    // Wrapped startActivity with context for SafeDK
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        // Logs a fixed description of the call, and a null intent returns without starting
        // anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
