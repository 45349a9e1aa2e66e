/*
 * Deletes each selected file or folder, posting the current name and progress to the UI thread as
 * it goes. runTask walks the list and uses deleteRecursively for folders. That method adds every
 * child's length to doneBytes before removing it, and removes the folder itself only after all its
 * children are gone. The started flag stops the walk between top-level items.
 */
package app.files.ops

import android.annotation.SuppressLint
import android.app.Activity
import app.filemanager.FileNameUpdater
import app.filemanager.RestoreSuccessNotifier
import app.filemanager.TaskProgressDialog
import app.metrics.CompletionRunnable
import app.metrics.ProgressRunnable
import app.filemanager.FileTaskListener
import com.prilazo.windix11launcherr22.thispc.ThisPC
import java.io.File

@SuppressLint("ClickableViewAccessibility", "LongLogTag", "SetTextI18n")
class FileDeleteTask(
    appContextActivity: ThisPC,
    callback: FileTaskListener,
    file: File,
    private val files: ArrayList<File>) :
    TaskProgressDialog(
        appContextActivity,
        files,
        callback,
        file, 3) {
    private val activity3: Activity = appContextActivity

    override fun runTask() {
        for (file in this.files) {
            // A set started flag posts CompletionRunnable and returns, so later items are left
            // untouched.
            if (this.started) {
                this.started = true
                activity3.runOnUiThread(CompletionRunnable(this, 1))
                return
            }
            this.doneBytes += file.length()
            activity3.runOnUiThread(FileNameUpdater(this, file, 1))
            // ProgressRunnable is posted only when the whole item was removed.
            if (if (file.isDirectory) deleteRecursively(file) else file.delete()) {
                activity3.runOnUiThread(ProgressRunnable(this, 2))
            }
            if (this.started) {
                activity3.runOnUiThread(RestoreSuccessNotifier(this, 1))
            }
        }
    }

    /**
     * Returns false at the first child that cannot be removed, leaving that child's remaining
     * siblings and the folder itself in place. A path that is neither a folder nor an existing
     * file also returns false, and a null argument throws at the !! check.
     */
    fun deleteRecursively(file: File?): Boolean {
        if (file!!.isDirectory) {
            val listFiles: Array<File> = file.listFiles() ?: return false
            val count: Int = listFiles.size
            for (index in 0 until count) {
                val child: File = listFiles[index]
                this.doneBytes += child.length()
                activity3.runOnUiThread(DeleteProgressRunnable(this, child))
                if (!deleteRecursively(child)) {
                    return false
                }
            }
            return file.delete()
        }
        if (file.isFile && file.delete()) {
            return true
        }
        return false
    }

    companion object {
        const val deleteTypeId: Int = 0
    }
}
