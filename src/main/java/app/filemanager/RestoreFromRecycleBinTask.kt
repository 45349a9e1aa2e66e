/*
 * Moves recycle-bin files back to the folders recorded in their NameMapping entries, creating a
 * missing folder and removing each mapping once its file is renamed back. Free space is checked
 * for the whole batch first. Progress, the started stop and completion are reported through
 * runnables posted to the activity's UI thread.
 */
package app.filemanager

import android.app.Activity
import android.os.Environment
import app.accessibility.AppUtils
import app.progress.TaskStopRunnable
import app.startmenu.TaskCancelRunnable
import com.applovin.exoplayer2.l.d0_2
import com.prilazo.windix11launcherr22.recyclebin.RecycleBin
import java.io.File

class RestoreFromRecycleBinTask(
    appContextActivity: RecycleBin, private val files: java.util.ArrayList<File>, private val listener: FileTaskListener
) : TaskProgressDialog(appContextActivity, files, listener, null, 6) {

    private val activity: Activity = appContextActivity
    companion object{
        val sumCounter = 0
    }

    override fun runTask() {
        val availableSpace = AppUtils.getAvailableSpace(Environment.getExternalStorageDirectory())
        val requiredSpace = totalBytes
        // Same whole-batch space check as the move task. If space is short, RecycleLowSpaceRunnable 1 is
        // posted and no file is touched.
        if (availableSpace >= requiredSpace) {
            var successfulMoves = 0

            for (targetFile in files) {
                // Reloaded each iteration, since a successful restore saved a shorter list.
                val storedMappings = taskHandler.getRecycleBinMappings()
                val result = storedMappings.find { it.key == targetFile.name }
                val indexOfMapping = if (result != null) storedMappings.indexOf(result) else -1
                // Each file needs a mapping keyed by its bin name, and the original path needs a
                // parent folder; otherwise a !! throws and the loop ends.
                val nameMapping = (if (indexOfMapping != -1) storedMappings[indexOfMapping] else null)!!
                // value is the original path; the file goes back under its original name.
                val originalFile = File(nameMapping.value!!)
                var destinationFolder = originalFile.parentFile!!

                // This runs before the started check, so the folder is created even on the
                // iteration that stops the loop.
                if (!destinationFolder.exists()) {
                    destinationFolder.mkdirs()
                    destinationFolder.toString()
                }

                if (!started) {
                    var destinationFile = File("$destinationFolder/", originalFile.name)
                    destinationFile.toString()

                    // A clash at the original location keeps both files: the restored one gets
                    // base name, underscore, current milliseconds and extension.
                    if (destinationFile.exists()) {
                        destinationFile.toString()
                        val newName = "${AppUtils.getFileNameWithoutExtension(originalFile)}_${System.currentTimeMillis()}${AppUtils.getFileExtension(originalFile)}"
                        destinationFile = File("$destinationFolder/", newName)
                    }

                    activity.runOnUiThread(d0_2(2, this, targetFile))
                    // Read before the move, since the bin path is empty after it.
                    val length = targetFile.length()
                    val moved = targetFile.renameTo(destinationFile)
                    if (moved) {
                        successfulMoves++
                    }
                    // The mapping is dropped only after a successful rename, so a failed file can
                    // still be found by a later run. indexOfFirst removes only the first mapping
                    // with that key.
                    if (moved) taskHandler.apply {
                        val fileNameToRemove = targetFile.name
                        val mappings = getRecycleBinMappings()

                        val indexToRemove = mappings.indexOfFirst { it.key == fileNameToRemove }
                        if (indexToRemove != -1) {
                            mappings.removeAt(indexToRemove)
                        }
                        saveRecycleBinMappings(mappings)
                    }

                    doneBytes += length
                    activity.runOnUiThread(FileRenameUpdater(this, targetFile, 0))
                    if (started) {
                        activity.runOnUiThread(TaskStopRunnable(this, 2))
                    }
                } else {
                    // With started set, TaskCancelRunnable 1 is posted and the remaining files
                    // stay in the bin.
                    started = true
                    activity.runOnUiThread(TaskCancelRunnable(this, 1))
                    break
                }
            }
            // Posted only when every file was moved back.
            if (successfulMoves == files.size){
                activity.runOnUiThread(RestoreCompleteTask(this,0))
            }
        } else {
            activity.runOnUiThread(RecycleLowSpaceRunnable(this, 1))
        }
    }
}
