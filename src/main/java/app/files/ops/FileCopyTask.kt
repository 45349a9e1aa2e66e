/*
 * Copies each selected file or folder into a destination directory, posting every user-visible
 * step through runOnUiThread so it runs on the main thread. runTask first compares free external
 * storage with totalBytes. It then walks the list, rejecting a folder pasted into itself, choosing
 * a target name that does not clash, and handing each item to copyFile. copyFile recurses through
 * folders and streams file contents, adding to doneBytes and doneCount, which the base class
 * shares with its progress display. The started flag is checked between items and between folder
 * children, so once it is set no further items are copied.
 */
package app.files.ops

import android.app.Activity
import android.os.Environment
import app.accessibility.AppUtils
import app.desktopmenu.DelayedActionRunnable
import app.errors.ErrorCallback
import app.filemanager.FileTaskListener
import app.filemanager.TaskProgressDialog
import app.iap.ui.UiUpdateRunnable
import app.launcher.ui.TaskRunnable
import app.startmenu.FileOpsCallback
import app.ui.listeners.FileOperationCallback
import com.prilazo.windix11launcherr22.thispc.ThisPC
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class FileCopyTask(
    appContextActivity: ThisPC,
    callback: FileOperationCallback,
    private val destination2: File, private val files: ArrayList<File>
) : TaskProgressDialog(
    appContextActivity,
    files,
    callback,
    destination2, 1) {
    /**
     * Holds the constructor callback as a FileTaskListener; the assignment in init compiles only
     * because FileOperationCallback is a FileTaskListener.
     */
    val listener: FileTaskListener
    private val activity2: Activity = appContextActivity

    init {
        this.listener = callback
    }

    override fun runTask() {
        val availableSpace: Long = AppUtils.getAvailableSpace(Environment.getExternalStorageDirectory())
        // Free space on the whole external storage must cover totalBytes, so a selection that
        // would not fit is refused before anything is written, and UiUpdateRunnable is posted
        // instead.
        if (availableSpace >= this.totalBytes) {
            this.cancelled = true
            for (file in files) {
                // A set started flag posts DelayedActionRunnable and skips all remaining items.
                if (this.started) {
                    activity2.runOnUiThread(DelayedActionRunnable(this, 1))
                    break
                } else if (destination2.toString() == file.toString() ||
                    destination2.toString().startsWith(file.toString() + "/")
                ) {
                    // The test compares path strings with a slash appended. With destination
                    // /sdcard/A/B, item /sdcard/A matches the prefix /sdcard/A/ and is rejected,
                    // while item /sdcard/AB does not match. After the failure is shown, the loop
                    // goes on to the next item.
                    activity2.runOnUiThread(TaskRunnable(this, 2))
                    activity2.runOnUiThread { onFailed("Unable to paste a folder to itself or its subfolder!") }
                } else {
                    var file2: File
                    // Names are tried in order: the plain name, then the name without extension
                    // plus _Copy plus the extension, then the name plus an underscore and the
                    // current millisecond time. Each fallback is used only when the previous
                    // candidate already exists.
                    file2 = File(destination2, file.name)
                    if (file2.exists()) {
                        file2 = File(
                            destination2,
                            AppUtils.getFileNameWithoutExtension(file) +
                                    "_Copy" +
                                    AppUtils.getFileExtension(file)
                        )
                    }
                    if (file2.exists()) {
                        file2 = File(
                            destination2,
                            (AppUtils.getFileNameWithoutExtension(file) + "_" +
                                    System.currentTimeMillis() +
                                    AppUtils.getFileExtension(file))
                        )
                    }
                    // An IOException ends only this item: ErrorCallback is posted, any partly
                    // written target stays in place, and the loop continues with the next item.
                    try {
                        this.copyFile(file, file2)
                        activity2.runOnUiThread(FileOpsCallback(this, 2))
                    } catch (e: IOException) {
                        activity2.runOnUiThread(ErrorCallback(this, 3))
                        e.printStackTrace()
                    }
                }
                // After each item, a set started flag also posts StatsApplier.
                if (this.started) {
                    activity2.runOnUiThread(StatsApplier(this, 0))
                }
            }
        } else {
            activity2.runOnUiThread(UiUpdateRunnable(this, 2))
        }
    }

    /**
     * Folders are mirrored by creating the target with mkdir and copying each listed child under
     * the same name. mkdir is enough because the recursion creates every parent before its
     * children. A null listing becomes an IOException.
     */
    @Throws(IOException::class)
    fun copyFile(file: File, target: File) {
        if (file.isDirectory) {
            if (!target.exists()) {
                target.mkdir()
            }
            val list: Array<String> = file.list() ?: throw IOException("Unable to list $file")
            var i = 0
            val length: Int = list.size
            while (i < length) {
                val name: String = list[i]
                // A set started flag ends the child loop and leaves the remaining children
                // uncopied.
                if (this.started) {
                    this.started = true
                    break
                } else {
                    this.copyFile(File(file, name), File(target, name))
                    i++
                }
            }
            return
        }
        // Only regular files reach this point. The nested finally blocks close the output and then
        // the input, and the input is closed even if opening the output throws.
        val fileInputStream = FileInputStream(file)
        try {
            val fileOutputStream = FileOutputStream(target)
            try {
                activity2.runOnUiThread(CurrentFileRunnable(this, file, 1))
                val buffer = ByteArray(1024)
                // Data is copied in 1024-byte chunks, and each chunk adds its size to doneBytes
                // and calls updateProgress. A 3000-byte file therefore makes three updates, of
                // 1024, 1024 and 952 bytes.
                while (true) {
                    val read: Int = fileInputStream.read(buffer)
                    if (read <= 0) {
                        break
                    }
                    fileOutputStream.write(buffer, 0, read)
                    this.doneBytes += read.toLong()
                    updateProgress()
                }
            } finally {
                fileOutputStream.close()
            }
        } finally {
            fileInputStream.close()
        }
        // doneCount counts regular files only, since folders return before this line.
        this.doneCount += 1
    }

    companion object {
        const val copyTypeId: Int = 0
    }
}
