/*
 * A Parcelable holder for a name, a package name, an extra string and integer flags, written and
 * read back in the same field order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents metadata for a package entry
 */
class PackageEntry(var name: String?, @JvmField var packageName: String, var extra: String?, var flags: Int) : Parcelable {
    override fun describeContents(): Int = 0

    fun getPackageName() = packageName

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(packageName)
        out.writeString(extra)
        // this.flags is the stored property; a bare flags here would mean the writeToParcel
        // parameter.
        out.writeInt(this.flags)
    }

    companion object CREATOR : Parcelable.Creator<PackageEntry> {
        override fun createFromParcel(parcel: Parcel): PackageEntry = PackageEntry(parcel.readString(), parcel.readString()!!, parcel.readString(), parcel.readInt())
        override fun newArray(size: Int): Array<out PackageEntry?> = arrayOfNulls(size)
    }
}
