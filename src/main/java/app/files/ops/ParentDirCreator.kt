/*
 * A one-argument function object that creates any missing parent directories of a ZipEntryOutput's
 * output file and returns the same object, so it can sit inside a mapping chain.
 */
package app.files.ops

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object ParentDirCreator : Lambda<ZipExtractTask.ZipEntryOutput>(1), Function1<ZipExtractTask.ZipEntryOutput, ZipExtractTask.ZipEntryOutput> {
    override fun invoke(entryOutput: ZipExtractTask.ZipEntryOutput): ZipExtractTask.ZipEntryOutput {
        val parentDir = entryOutput.output.getParentFile()
        if (parentDir != null && !parentDir.exists())
            parentDir.mkdirs()
        return entryOutput
    }
}
