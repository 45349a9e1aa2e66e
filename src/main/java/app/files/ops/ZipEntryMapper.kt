/*
 * Turns a zip entry into a ZipEntryOutput under a fixed output directory, and rejects any entry
 * whose resolved path would leave that directory.
 */
package app.files.ops

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry

class ZipEntryMapper(
    private val outputDirectory: File
) : Lambda<ZipExtractTask.ZipEntryOutput>(1), Function1<ZipEntry, ZipExtractTask.ZipEntryOutput> {

    override fun invoke(entry: ZipEntry): ZipExtractTask.ZipEntryOutput {
        // Output file is computed by combining the output directory path, separator, and entry name
        val outputFile = File("${outputDirectory.absolutePath}${File.separator}${entry.name}")
        val basePath = outputDirectory.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        val outputPath = outputFile.canonicalPath
        // Both paths are in canonical form, so .. segments are resolved before the test. With base
        // /sdcard/out, entry ../x.txt resolves to /sdcard/x.txt and throws. The trailing separator
        // in prefix keeps /sdcard/outside from passing.
        if (outputPath != basePath && !outputPath.startsWith(prefix)) {
            throw IOException("Zip entry is outside of the target directory: " + entry.name)
        }
        return ZipExtractTask.ZipEntryOutput(entry, outputFile)
    }

}
