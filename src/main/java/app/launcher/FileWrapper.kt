/*
 * Wraps a search-result File so it can travel in a Parcel: it is written as a Serializable and
 * read back through CREATOR.
 */
package app.launcher

import android.os.Parcel
import android.os.Parcelable
import java.io.File

/**
 * [Parcelable] holder of a [File] found by the search
 */
class FileWrapper(
    @JvmField
    var file: File? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(file)
    }

    companion object CREATOR : Parcelable.Creator<FileWrapper> {
        override fun createFromParcel(parcel: Parcel): FileWrapper {
            // A null file comes back as null, because the cast allows File?.
            return FileWrapper(parcel.readSerializable() as File?)
        }

        override fun newArray(size: Int): Array<FileWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
