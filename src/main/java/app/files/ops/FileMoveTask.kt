/*
 * Moves each selected item into a destination directory with File.renameTo, one item at a time,
 * and posts progress to the UI thread. An item that is the destination or one of its ancestors is
 * refused by the same path-prefix test used for copying. A clashing name gets an underscore and
 * the current millisecond time before its extension. doneBytes grows only for items whose rename
 * succeeded.
 */
package app.files.ops

import android.app.Activity
import app.accessibility.AppUtils
import app.filemanager.FileRenameUpdater
import app.filemanager.FileTaskListener
import app.filemanager.RestoreCompleteTask
import app.filemanager.TaskProgressDialog
import app.startmenu.ListUpdateCallback
import app.ui.listeners.FileOperationCallback
import com.prilazo.windix11launcherr22.thispc.ThisPC
import java.io.File

class FileMoveTask(
    appContextActivity: ThisPC,
    callback: FileOperationCallback,
    private val destination3: File,
    private val files: ArrayList<File>
) : TaskProgressDialog(
    appContextActivity, files,
    callback, destination3, 2
) {
    private val listener: FileTaskListener
    private val activity4: Activity = appContextActivity

    init {
        this.listener = callback
    }

    override fun runTask() {
        for (file in files) {
            // A set started flag posts ListUpdateCallback and stops the loop.
            if (this.started) {
                activity4.runOnUiThread(ListUpdateCallback(this, 2))
                break
            } else if (destination3.toString() == file.toString() ||
                destination3.toString().startsWith(file.toString() + "/")
            ) {
                // The item is skipped after MoveIntoItselfRunnable is posted, and the loop
                // continues with the next one.
                activity4.runOnUiThread(MoveIntoItselfRunnable(this, 2))
            } else {
                var file2: File
                file2 = File(this.destination3, file.name)
                if (file2.exists()) {
                    file2 = File(
                        this.destination3,
                        (AppUtils.getFileNameWithoutExtension(file) +
                                "_"
                                + System.currentTimeMillis() +
                                AppUtils.getFileExtension(file))
                    )
                }
                activity4.runOnUiThread(FileRenameUpdater(this, file, 1))
                // The length is read before the move, since the source path is empty after it.
                val length = file.length()
                // A failed rename adds no bytes and posts nothing for that item, and the source
                // stays where it was.
                if (file.renameTo(file2)) {
                    this.doneBytes += length
                    activity4.runOnUiThread(MoveProgressRunnable(this, file))
                }
            }
            if (this.started) {
                activity4.runOnUiThread(RestoreCompleteTask(this, 1))
            }
        }
    }

    companion object {
        const val moveTypeId: Int = 0
    }
}
