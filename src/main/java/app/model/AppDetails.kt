/*
 * Holds a record of id, title, artist, album, genre, source, path and count that can be passed
 * between Android components as a Parcelable. The factory starts from the no-argument constructor
 * and fills only some fields. writeToParcel and CREATOR must keep the same field order, because a
 * Parcel is read back by position.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class AppDetails(var id: Long, @JvmField var title: String?, var artist: String?, var album: String?, var genre: String?, @JvmField var source: String?, var path: String?, var count: Int) : Parcelable {
    object AppDetailsFactory {
        /**
         * Fills only title, count, artist and album, so id stays 0 and genre, source and path stay
         * null from the no-argument constructor.
         */
        fun create(title: String?, count: Int, artist: String?, album: String?): AppDetails {
            val defaultValueContainer = AppDetails()
            defaultValueContainer.title = title
            defaultValueContainer.artist = artist
            defaultValueContainer.album = album
            defaultValueContainer.count = count
            return defaultValueContainer
        }
    }

    constructor() : this(0, null, null, null, null, null, null, 0)

    override fun describeContents(): Int = 0

    /**
     * The write order is id, six strings, then count, and it matches the argument order
     * createFromParcel passes to the constructor.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(this.id)
        out.writeString(this.title)
        out.writeString(this.artist)
        out.writeString(this.album)
        out.writeString(this.genre)
        out.writeString(this.source)
        out.writeString(this.path)
        out.writeInt(this.count)
    }

    companion object CREATOR : Parcelable.Creator<AppDetails> {
        override fun createFromParcel(parcel: Parcel): AppDetails = AppDetails(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt())
        override fun newArray(size: Int): Array<out AppDetails?> = arrayOfNulls(size)
    }
}
