/*
 * Renames the chosen files into the recycle-bin folder and, for each success, saves a NameMapping
 * from bin name to original path in taskHandler's list, which the restore task reads. The whole
 * batch is first checked against free external storage. Progress, the started stop and completion
 * go out as runnables posted to the UI thread.
 */
package app.filemanager

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Environment
import app.accessibility.AppUtils
import app.metrics.CompletionRunnable
import app.metrics.DisclosureDialog
import app.metrics.SpaceCheckRunnable
import app.model.NameMapping
import app.ui.StoragePaths
import com.prilazo.windix11launcherr22.thispc.ThisPC
import java.io.File

@SuppressLint("ClickableViewAccessibility", "LongLogTag", "SetTextI18n")
class MoveToRecycleBinTask(appContextActivity: ThisPC, listener: FileTaskListener, destDir: File, private val FILES_TO_MOVE: java.util.ArrayList<File>) : TaskProgressDialog(appContextActivity, FILES_TO_MOVE, listener, destDir, 5) {

    private val activity: Activity = appContextActivity
    companion object{
        val sumCounter = 0
    }

    init {
        val recycleBinDir = StoragePaths.recycleBinDir
        if (!recycleBinDir.exists()) {
            recycleBinDir.mkdirs()
        }
        if (!recycleBinDir.exists()) {
            recycleBinDir.mkdirs()
        }
    }

    override fun runTask() {
        val availableSpace = AppUtils.getAvailableSpace(Environment.getExternalStorageDirectory())
        val requiredSpace = totalBytes
        // The space test covers the whole batch; when totalBytes exceeds the free space, only
        // SpaceCheckRunnable 1 is posted and nothing moves.
        if (availableSpace >= requiredSpace) {
            var successfulMoves = 0

            for (file in FILES_TO_MOVE) {
                val timestamp = System.currentTimeMillis().toString()
                val originalFolderPath = file.parent
                val originalFileName = file.name

                // Once started is set, the next iteration posts DisclosureDialog 2 and stops;
                // files moved earlier stay in the bin with their mappings.
                if (!started) {
                    val destinationFolder = StoragePaths.recycleBinDir
                    var destinationFile = File(destinationFolder, file.name)

                    if (destinationFile.exists()) {
                        // On a clash the bin copy is named base name, underscore, current
                        // milliseconds, then the AppUtils extension.
                        val newName = "${AppUtils.getFileNameWithoutExtension(file)}_${System.currentTimeMillis()}${AppUtils.getFileExtension(file)}"
                        destinationFile = File(destinationFolder, newName)
                    }

                    activity.runOnUiThread(PathUpdateTask(this,file))
                    // Read before the move, since the source path is empty after it.
                    val length = file.length()
                    // renameTo returns false when the move can't be done, for example across
                    // filesystems. The file then stays put with no mapping, though its bytes still
                    // count as done.
                    if (file.renameTo(destinationFile)) {
                        successfulMoves++

                        // key holds the name in the bin (after any clash rename), and value holds
                        // the original path, folder and name, used by restore.
                        val mapping = NameMapping(
                            key = destinationFile.name,
                            value = File(originalFolderPath, originalFileName).path,
                            mappingID = timestamp
                        )

                        // The list is loaded, extended and saved for each file, so every success
                        // is stored before the next move.
                        taskHandler.apply {
                            val mappings = getRecycleBinMappings()
                            mappings.add(mapping)
                            saveRecycleBinMappings(mappings)
                        }
                    }

                    doneBytes += length
                    activity.runOnUiThread(FileNameUpdater(this, file, 0))
                    if (started) {
                        activity.runOnUiThread(CompletionRunnable(this, 1))
                    }
                } else {
                    started = true
                    activity.runOnUiThread(DisclosureDialog(this,2))
                    break
                }
            }
            // RestoreSuccessNotifier 0 is posted only when every rename succeeded.
            if (successfulMoves == FILES_TO_MOVE.size){
                activity.runOnUiThread(RestoreSuccessNotifier(this,0))
            }
        } else {
            activity.runOnUiThread(SpaceCheckRunnable(this, 1))
        }
    }
}
