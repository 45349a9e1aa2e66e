/*
 * Routes clicks from several screens through one listener, choosing a branch by the integer type
 * fixed at construction and casting callback to that branch's class. Type 0 saves the landscape
 * desktop grid from GridCountDialog, 1 asks before restoring recycle bin files, 2 expands or
 * collapses a nested preference, 3 opens the start menu, and any other value pastes copied or cut
 * files in ThisPC.
 */
package app.ui2

import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.files.ops.FileCopyTask
import app.files.ops.FileMoveTask
import app.model.FileEntry2
import app.recyclebin.ui.RecycleBinCleanupCallback
import app.recyclebin.ui.RestoreFilesClickListener
import app.ui.DialogWindowHelper
import app.ui.listeners.FileOperationCallback
import app.ui.listeners.DismissClickListener
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.recyclebin.RecycleBin
import com.prilazo.windix11launcherr22.settings.custom.view.NestedSwitchToggleablePrefView
import com.prilazo.windix11launcherr22.taskbar.TaskbarView
import com.prilazo.windix11launcherr22.thispc.ThisPC
import java.io.File

/**
 * type and callback must be paired to match a branch below; a callback of another class makes the
 * cast throw ClassCastException.
 */
class ClickHandler(val callback: KeyEvent.Callback, val type: Int):
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {

            0 -> {
                val dialog = callback as GridCountDialog
                // Stores three keys: secondPicker as the landscape count, firstPicker as the
                // vertical count and their product as the total, so pickers at 4 and 6 store 4, 6
                // and 24.
                dialog.launcherSettings.putInt2(
                    dialog.viewBinding.secondPicker.value,
                    "landscapeDesktopLandscapeCount"
                )
                dialog.launcherSettings.putInt2(
                    dialog.viewBinding.firstPicker.value,
                    "landscapeDesktopVerticalCount"
                )
                dialog.launcherSettings.putInt2(
                    dialog.viewBinding.firstPicker.value * dialog.viewBinding.secondPicker.value,
                    "landscapeDesktopTotalCount"
                )
                app.accessibility.AppUtils.showToast(dialog.context, "Desktop landscape grid changed.")
                app.launcher.storage.LauncherState(dialog.context).setShouldRefreshDesktop(true)
                // Reads the saved values back for the preference summary, vertical first; the
                // landscape count falls back to 7 when its key is missing, the same default the
                // dialog reads.
                dialog.prefView?.setDescription(
                    "${dialog.launcherSettings.getLandscapeDesktopVerticalCount()} x ${dialog.launcherSettings.getInt2(
                        7,
                        "landscapeDesktopLandscapeCount"
                    )}"
                )
                dialog.dismiss()
            }

            1 -> {
                val recycleBin = callback as RecycleBin
                recycleBin.analyticsHandler.tracker.logEvent("Restore selected")
                // Nothing to restore from an empty list
                if (recycleBin.binding.fileManager.fmAdapter?.itemCount == 0) {
                    return
                }
                val recycleBinActions = recycleBin.recycleBinActions
                val fmAdapter = recycleBin.fileManager.fmAdapter!!
                // Starting from a fresh list keeps files from an earlier restore attempt out of
                // this one.
                fmAdapter.selectedFiles = ArrayList()
                val filesToRestore = if (fmAdapter.getSelectedCount() == 0) {
                    fmAdapter.selectedFiles
                } else {
                    for (i in 0 until fmAdapter.getSelectedCount()) {
                        // Each selected position is looked up in items and must be a FileEntry2,
                        // whose path becomes the File to restore.
                        fmAdapter.selectedFiles.add(File((fmAdapter.items[fmAdapter.getSelectedItems()[i]] as FileEntry2).path))
                    }
                    fmAdapter.selectedFiles
                }
                val emptyCallback = RecycleBinCleanupCallback(recycleBin)
                val builder = AlertDialog.Builder(recycleBinActions.recycleBin)
                builder.setCancelable(false)
                // Exactly one file picks the singular wording; any other count, including zero,
                // uses the plural wording.
                if (filesToRestore.size == 1) {
                    builder.setTitle(recycleBinActions.recycleBin.getString(R.string.restore_single_file))
                    builder.setMessage(recycleBinActions.recycleBin.getString(R.string.restore_single_file_txt))
                } else {
                    builder.setTitle(recycleBinActions.recycleBin.getString(R.string.restore_multiple_files))
                    builder.setMessage(recycleBinActions.recycleBin.getString(R.string.restore_multiple_files_txt))
                }
                // Yes hands the file list, the actions and the cleanup callback to
                // RestoreFilesClickListener; no goes to DismissClickListener.
                builder.setPositiveButton(recycleBinActions.recycleBin.getString(R.string.yes), RestoreFilesClickListener(filesToRestore, recycleBinActions, emptyCallback))
                builder.setNegativeButton(recycleBinActions.recycleBin.getString(R.string.no), DismissClickListener())
                // The builder goes to DialogWindowHelper with the activity rather than being shown
                // here.
                DialogWindowHelper.applyDialogWindow(builder, recycleBinActions.recycleBin)
            }

            2 -> {

                val prefView = callback as NestedSwitchToggleablePrefView

                // checked tracks expansion: collapsing hides the nested rows and turns the arrow
                // down, expanding shows them and turns the arrow up.
                if (prefView.checked) {

                    prefView.checked = false
                    prefView.rootLayout.visibility = View.GONE
                    app.accessibility.AppUtils.rotateDown(prefView.toggleArrowView)
                } else {
                    prefView.checked = true
                    prefView.rootLayout.visibility = View.VISIBLE
                    app.accessibility.AppUtils.rotateUp(prefView.toggleArrowView)
                }
            }

            3 -> {
                val taskbarView = callback as TaskbarView
                taskbarView.baseLauncherActivity.openStartMenu(-1)
            }

            else -> {
                // Every type other than 0 to 3 lands here, so the callback must be a ThisPC.
                val thisPC = callback as ThisPC
                // Paste runs only while the sidebar is hidden; otherwise the click does nothing.
                if (!thisPC.isSidebarVisible()) {
                    thisPC.analyticsHandler.tracker.logAction("Paste")
                    val userActions = thisPC.userActions
                    // Copied files take precedence: a non-empty copy list starts a copy into the
                    // current directory and returns, so cut files are not moved in the same click;
                    // null and empty lists are skipped.
                    if (userActions.copiedFiles != null) {
                        if (userActions.copiedFiles!!.size > 0) {
                            // The current directory must be non-null here, or the !! throws before
                            // any task starts.
                            FileCopyTask(userActions.thisPC, FileOperationCallback(userActions), userActions.fileManager.getmCurrentDirectory()!!, userActions.copiedFiles!!).startWork()
                            return
                        }
                    }

                    // Reached only when nothing was copied; a non-empty cut list is moved into the
                    // current directory.
                    if (userActions.cutFiles != null) {
                        if (userActions.cutFiles!!.size > 0) {
                            FileMoveTask(userActions.thisPC, FileOperationCallback(userActions), userActions.fileManager.getmCurrentDirectory()!!, userActions.cutFiles!!).startWork()
                        }
                    }
                }
            }
        }
    }
}
