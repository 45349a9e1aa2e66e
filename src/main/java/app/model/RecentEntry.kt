/*
 * Parcelable record of a recent item: id, name, package, intent URI, integer type and creation
 * time.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class RecentEntry(
    var id: Long,
    var name: String?,
    var packageName: String?,
    var intentUri: String?,
    var type: Int,
    var createdDate: Long
) : Parcelable {
    /**
     * Empty entry with zero numbers and null strings.
     */
    constructor() : this(0L, null, null, null, 0, 0L)

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order must match the Parcel constructor, which reads the id, the three strings, the
     * type and createdDate in this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.id)
        dest.writeString(this.name)
        dest.writeString(this.packageName)
        dest.writeString(this.intentUri)
        dest.writeInt(this.type)
        dest.writeLong(this.createdDate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecentEntry> {
            override fun createFromParcel(parcel: Parcel): RecentEntry {
                return RecentEntry(parcel)
            }

            override fun newArray(size: Int): Array<RecentEntry?> {
                return arrayOfNulls(size)
            }
        }
    }
}
