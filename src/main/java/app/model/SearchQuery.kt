/*
 * A Parcelable record of a query string with a count and a timestamp, written and read back in
 * that order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class SearchQuery(var query: String, var count: Int, var timestamp: Long) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.query)
        out.writeInt(this.count)
        out.writeLong(this.timestamp)
    }

    companion object CREATOR : Parcelable.Creator<SearchQuery> {
        /**
         * query is non-null, so a null string in the parcel fails at !!.
         */
        override fun createFromParcel(parcel: Parcel): SearchQuery = SearchQuery(parcel.readString()!!, parcel.readInt(), parcel.readLong())
        override fun newArray(size: Int): Array<out SearchQuery?> = arrayOfNulls(size)
    }
}
