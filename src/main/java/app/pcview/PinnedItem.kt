package app.pcview

import android.os.Parcel
import android.os.Parcelable

class PinnedItem(
    var title: String, var order: Int = 0,
    var path: String? = null, var subtitle: String? = null,
    var iconPath: String? = null, var flags: Int = 0
) : Parcelable {

    /**
     * A folder or group row of This PC: title, icon, path and flags, with no subtitle.
     */
    constructor(title: String, order: Int, path: String?, flags: Int) : this(title, order, path, null, null, flags)

    // This is used to regenerate the object.
    // All Parcelables must have a CREATOR that implements these two methods
    class PinnedItemCreator : Parcelable.Creator<PinnedItem> {
        /**
         * Fields are read in exactly the order writeToParcel writes them, so any new field must be
         * added to both in the same position.
         */
        override fun createFromParcel(parcel: Parcel): PinnedItem {
            return PinnedItem(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PinnedItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(order)
        parcel.writeString(path)
        parcel.writeString(subtitle)
        parcel.writeString(iconPath)
        // this.flags refers to the property, since the parameter named flags shadows it.
        parcel.writeInt(this.flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PinnedItem> = PinnedItemCreator()
    }
}
