/*
 * A Parcelable record that ties a name to a path, together with a modified timestamp.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class NamedPath(var name: String, @JvmField var path: String, var modified: Long) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(path)
        out.writeLong(modified)
    }

    companion object CREATOR : Parcelable.Creator<NamedPath> {
        /**
         * Both strings are non-null properties, so a null read from the parcel throws from !!
         * instead of building a partial object.
         */
        override fun createFromParcel(parcel: Parcel): NamedPath = NamedPath(parcel.readString()!!, parcel.readString()!!, parcel.readLong())
        override fun newArray(size: Int): Array<out NamedPath?> = arrayOfNulls(size)
    }
}
