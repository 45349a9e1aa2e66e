/*
 * Captures a file or directory's name, path, modification time, size, kind, child count and
 * extension so they can travel as a Parcelable. FileEntryFactory.fromFile reads these values from
 * the File once. The fields are plain values, so later changes on disk do not show up in an
 * existing entry.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.io.File

/**
 * Represents metadata about a [java.io.File]
 */
class FileEntry2(@JvmField var name: String, @JvmField var path: String?, @JvmField var directory: Boolean, @JvmField var lastModified: Long, @JvmField var size: Long, @JvmField var type: String?, @JvmField var childCount: Int, @JvmField var extension: String?) : Parcelable {

    object FileEntryFactory {
        fun fromFile(file: File): FileEntry2 {
            val fileName = file.name
            val defaultValuesEntry = FileEntry2(fileName, null, false, 0, 0, null, 0, "")
            defaultValuesEntry.path = file.path
            defaultValuesEntry.lastModified = file.lastModified()

            if (file.isDirectory) {
                defaultValuesEntry.directory = true
                // Directories get a fixed size of 4096 rather than the total size of their
                // contents.
                defaultValuesEntry.size = 4096
                defaultValuesEntry.type = "directory"
                // listFiles() returns null when the directory cannot be read, and that case is
                // counted as 0 children.
                defaultValuesEntry.childCount = file.listFiles()?.size ?: 0
                defaultValuesEntry.extension = ""
            } else {
                defaultValuesEntry.directory = false
                defaultValuesEntry.type = "file"
                defaultValuesEntry.size = file.length()
                // Takes the text after the last dot: "archive.tar.gz" gives "gz", ".bashrc" gives
                // "bashrc", and "README" gives "".
                defaultValuesEntry.extension = if (fileName.lastIndexOf(".") != -1) fileName.substring(fileName.lastIndexOf(".") + 1) else ""
            }
            return defaultValuesEntry
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(path)
        // The Boolean goes into the parcel as an Int, 1 or 0, and createFromParcel treats any
        // nonzero value as true.
        out.writeInt(if (directory) 1 else 0)
        out.writeLong(lastModified)
        out.writeLong(size)
        out.writeString(type)
        out.writeInt(childCount)
        out.writeString(extension)
    }

    companion object CREATOR : Parcelable.Creator<FileEntry2> {
        /**
         * name is a non-null property, so a null name in the parcel throws from !! instead of
         * building an entry.
         */
        override fun createFromParcel(parcel: Parcel): FileEntry2 = FileEntry2(parcel.readString()!!, parcel.readString(), parcel.readInt() != 0, parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readString())
        override fun newArray(size: Int): Array<out FileEntry2?> = arrayOfNulls(size)
    }
}
