/*
 * Extracts a zip archive into a folder: either the given destination, or one named after the
 * archive and placed beside it. runTask checks free external storage against totalBytes, then
 * streams the archive's entries through a lazy sequence. Each entry is paired with a checked
 * output path by resolveEntryOutput, gets its parent folders created, and is dropped if it is a
 * folder entry; each file entry is then copied out while doneBytes grows. An entry whose path
 * would leave the target folder raises an IOException out of runTask, and use closes the archive
 * on every outcome.
 */
package app.files.ops

import android.app.Activity
import android.os.Environment
import app.accessibility.AppUtils
import app.filemanager.FileTaskListener
import app.filemanager.TaskProgressDialog
import app.injection.AppModule
import com.applovin.exoplayer2.m.r_2
import com.prilazo.windix11launcherr22.thispc.ThisPC
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Enumeration
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * A null zipFiles throws at the !! in the superclass call, before any field is set.
 */
class ZipExtractTask(
    appContextActivity: ThisPC,
    listener: FileTaskListener,
    private val destination4: File?,
    private val zipFiles: ArrayList<File>?
) : TaskProgressDialog(
    appContextActivity,
    zipFiles!!, listener, destination4, 8
) {
    private val activity5: Activity = appContextActivity

    companion object {
        const val extractTypeId: Int = 0
    }

    /**
     * Pairs an entry with the file it is written to. Equality and hashing cover both fields, so
     * two instances are equal only when their entries and their outputs are both equal.
     */
    class ZipEntryOutput(
        val entry: ZipEntry,
        val output: File) {

        override fun toString(): String {
            return "ZipIO(entry=" + entry + ", output=" + output + ')'
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ZipEntryOutput) return false

            if (entry != other.entry) return false
            if (output != other.output) return false

            return true
        }

        override fun hashCode(): Int {
            var result = entry.hashCode()
            result = 31 * result + output.hashCode()
            return result
        }
    }

    @Throws(IOException::class)
    override fun runTask() {
        val availableSpace: Long = AppUtils.getAvailableSpace(Environment.getExternalStorageDirectory())
        if (availableSpace >= this.totalBytes) {
            // Only the first archive in the list is extracted.
            val file = zipFiles?.get(0)
            // With no destination, /sdcard/Download/photos.tar.zip extracts into
            // /sdcard/Download/photos.tar, because only the text from the last dot onward is
            // removed.
            val cd: File = this.destination4 ?: run {
                // Construct the directory name based on the zip file's parent directory
                val baseDirectory: String = file!!.parentFile.absolutePath + File.separator
                var fileName: String = file.name

                // Find the last period (.) in the file name to exclude the extension
                val lastIndexOfDot = fileName.lastIndexOf(".")

                // If a dot exists, strip off the file extension
                if (lastIndexOfDot != -1) {
                    fileName = fileName.substring(0, lastIndexOfDot)
                }
                File(baseDirectory + fileName)
            }

            if (!cd.exists()) {
                cd.mkdirs()
            }
            ZipFile(file).use { zf ->
                val total = zf.entries().toList().size

                val entriesEnumeration: Enumeration<out ZipEntry> = zf.entries()

                // Convert Enumeration to Sequence
                val entriesSequence = entriesEnumeration.asSequence()
                // The sequence is lazy, so each entry is resolved, has its parents created and is
                // copied before the next entry is read. A rejected entry therefore stops the run
                // after earlier entries have already been written.
                entriesSequence
                    .map { entry ->
                        ZipEntryOutput(
                            entry,
                            resolveEntryOutput(cd, entry)
                        )
                    }.map { zipIntOut ->
                        val output = zipIntOut.output
                        // Parents are created for every entry, including folder entries, before
                        // those are filtered out. A folder that holds files is therefore made as
                        // the parent of those files.
                        val outParent: File? = output.parentFile
                        if (outParent != null && !outParent.exists())
                            outParent.mkdirs()
                        return@map zipIntOut
                    }.filter { zipIntOut -> !zipIntOut.entry.isDirectory }
                    .forEach { zipIntOut ->
                        val zipEntry = zipIntOut.entry
                        val output = zipIntOut.output

                        // Wrap both input and output streams in a `.use` block
                        zf.getInputStream(zipEntry).use { inputStream ->
                            val outputStream: java.io.OutputStream =
                                FileOutputStream(output)
                            outputStream.use {
                                // The count returned by copyStream is added to doneBytes once per
                                // entry, so progress moves per entry rather than per chunk.
                                val copied = AppModule.copyStream(inputStream, outputStream)
                                doneBytes += copied.toInt()
                                activity5.runOnUiThread(r_2(1, this, zipEntry))
                            }
                        }
                    }
            }
        } else
            activity5.runOnUiThread(LowSpaceRunnable(this))
    }

    /**
     * Applies the same containment check as ZipEntryMapper. The path is built from the absolute
     * directory path and the raw entry name, both sides are then compared in canonical form, and
     * an entry that resolves to the directory itself is allowed.
     */
    @Throws(IOException::class)
    private fun resolveEntryOutput(directory: File, entry: ZipEntry): File {
        val output = File(directory.absolutePath + File.separator + entry.name)
        val basePath = directory.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        val outputPath = output.canonicalPath
        if (outputPath != basePath && !outputPath.startsWith(prefix)) {
            throw IOException("Zip entry is outside of the target directory: " + entry.name)
        }
        return output
    }
}
