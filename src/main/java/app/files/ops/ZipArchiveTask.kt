/*
 * Runs on a worker thread: it checks free space, then streams every file under each source into
 * one zip. UI work is posted to the activity: a failure when space is short, the cancel, and a
 * progress step after each file. Doing the space check before opening the stream means no output
 * file is created when it fails.
 */
package app.files.ops

import android.app.Activity
import android.os.Environment
import app.accessibility.AppUtils
import app.filemanager.FileTaskListener
import app.filemanager.TaskProgressDialog
import com.applovin.exoplayer2.m.r_2
import com.prilazo.windix11launcherr22.thispc.ThisPC
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Packs the selected files and folders into zipFile, the counterpart of ZipExtractTask. Entries
 * are named relative to each source's parent folder, so "/sdcard/a/photos" is stored as
 * "photos/...".
 */
class ZipArchiveTask(
    appContextActivity: ThisPC,
    listener: FileTaskListener,
    private val zipFile: File,
    private val sources: ArrayList<File>
) : TaskProgressDialog(appContextActivity, sources, listener, zipFile, 7) {
    private val activity6: Activity = appContextActivity

    override fun runTask() {
        // Compares the external storage's free bytes with the batch's totalBytes; when short, the
        // dialog is failed on the UI thread and nothing is written.
        if (AppUtils.getAvailableSpace(Environment.getExternalStorageDirectory()) < totalBytes) {
            activity6.runOnUiThread(LowSpaceRunnable(this))
            return
        }
        ZipOutputStream(FileOutputStream(zipFile)).use { out ->
            for (source in sources) {
                // A source with no parent, such as the filesystem root, throws here.
                val base = source.absoluteFile.parentFile!!
                // walkTopDown yields the source itself first, so a folder's entry comes before its
                // contents; a plain file yields only itself.
                for (file in source.walkTopDown()) {
                    if (started) {
                        activity6.runOnUiThread { onCancelled() }
                        return
                    }
                    // Entry names always use '/' whatever the platform separator; for example,
                    // base /sdcard/a and file /sdcard/a/photos/x.jpg give "photos/x.jpg".
                    val name = file.relativeTo(base).path.replace(File.separatorChar, '/')
                    // Folders get their own entry, so empty ones are kept.
                    val entry = ZipEntry(if (file.isDirectory) "$name/" else name)
                    // The early return on cancel leaves the use block, which still closes the
                    // stream.
                    out.putNextEntry(entry)
                    if (file.isFile) {
                        // Adds the bytes actually copied to doneBytes, which the progress counters
                        // are drawn from.
                        FileInputStream(file).use { doneBytes += it.copyTo(out) }
                    }
                    out.closeEntry()
                    // The progress step is posted only for files, so folder entries do not move
                    // the counters.
                    if (file.isFile) {
                        activity6.runOnUiThread(r_2(1, this, entry))
                    }
                }
            }
        }
    }
}
