/*
 * Holds an id, title, artist, album, track number and duration as a Parcelable record. The
 * no-argument constructor gives zeros and nulls, to be filled in later.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class HistoryEntry(var id: Long, var title: String?, var artist: String?, var album: String?, var trackNumber: Int, var duration: Long) : Parcelable {

    constructor() : this(0, null, null, null, 0, 0)
    override fun describeContents(): Int = 0

    /**
     * Parcel reads are positional, so this order must match the argument order in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(this.id)
        out.writeString(this.title)
        out.writeString(this.artist)
        out.writeString(this.album)
        out.writeInt(this.trackNumber)
        out.writeLong(this.duration)
    }

    companion object CREATOR : Parcelable.Creator<HistoryEntry> {
        override fun createFromParcel(parcel: Parcel): HistoryEntry = HistoryEntry(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readLong())
        override fun newArray(size: Int): Array<out HistoryEntry?> = arrayOfNulls(size)
    }
}
