/*
 * A Parcelable that pairs a title with an optional count. In the parcel the count comes first,
 * behind a presence flag, and the title follows.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class TitledCount(@JvmField var title: String, @JvmField var count: Int?) : Parcelable {

    /**
     * The default count is 0, not null, so a new instance writes the flag 1 followed by 0.
     */
    constructor() : this("", 0)
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading flag marks whether the count is present
        val count = this.count
        if (count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(count)
        }
        out.writeString(this.title)
    }

    companion object CREATOR : Parcelable.Creator<TitledCount> {

        override fun createFromParcel(parcel: Parcel): TitledCount {
            // Reads the flag first and takes the next int as the count only when the flag is
            // nonzero. For example, flag 1 then 5 gives a count of 5; flag 0 gives null, and the
            // next value read is the title.
            val internalCount = if (parcel.readInt() == 0) null else parcel.readInt()
            return TitledCount(parcel.readString()!!, internalCount)
        }

        override fun newArray(size: Int): Array<out TitledCount?> = arrayOfNulls(size)
    }
}
