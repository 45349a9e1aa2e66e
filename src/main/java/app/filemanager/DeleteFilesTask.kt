/*
 * Deletes the chosen files and directory trees from the recycle-bin screen, adding bytes to
 * doneBytes and posting refresh runnables to the activity's UI thread.
 */
package app.filemanager

import android.annotation.SuppressLint
import android.app.Activity
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.recyclebin.RecycleBin
import app.callbacks.ErrorCallback
import app.launcher.ui.TaskRunnable
import app.refresh.DelayedRefreshTask
import java.io.File

@SuppressLint("ClickableViewAccessibility", "LongLogTag", "SetTextI18n")
class DeleteFilesTask(
    recycleBin: RecycleBin,
    private val files: ArrayList<File>,
    listener: FileTaskListener,
) : TaskProgressDialog(recycleBin, files, listener, null, 4) {
    private val activity: Activity = recycleBin

    init {
        viewHolder.taskSummary.text= recycleBin.getString(R.string.preparing_to_delete)
    }
    companion object {
        const val sumCounter = 0

    }

    override fun runTask() {
        for (file in files) {
            // If started is set when an iteration begins, TaskRunnable 1 is posted and the
            // remaining files stay untouched.
            if (started) {
                started = true
                activity.runOnUiThread(TaskRunnable(this, 1))
                break
            }
            // The length is read before deleting, since a removed file reports 0.
            doneBytes += (file.length())
            activity.runOnUiThread(DelayedRefreshTask(2, this, file))
            if (file.isDirectory) {
                deleteRecursive(file)
            } else file.delete()
             if (started) {
                 activity.runOnUiThread(ErrorCallback(this,2))
             }
        }
    }

    /**
     * Depth-first: a directory is deleted only after all its children. The first child that cannot
     * be listed or deleted returns false and leaves the rest in place.
     */
    fun deleteRecursive(file: File): Boolean {
        when {
            file.isDirectory -> {
                for (subFile in file.listFiles() ?: return false) {
                    doneBytes += (subFile.length())
                    activity.runOnUiThread(FolderRefreshTask(this, subFile))
                    if (!deleteRecursive(subFile)) {
                        return false
                    }
                }
                return file.delete()
            }
            file.isFile -> {
                if (file.delete()) {
                    return true
                }
            }
        }
        return false
    }

}
