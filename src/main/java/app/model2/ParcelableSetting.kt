/*
 * Writes a mutable settings record to an Android Parcel and reads it back. Each nullable field is
 * written as an int flag (1 present, 0 null), followed by its value only when present. CREATOR
 * reads the fields in the same order that writeToParcel writes them, so the two must change
 * together.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

class ParcelableSetting(
    var label: String? = null,
    var priority: Int? = -1,
    var enabled: Boolean = false,
    var visible: Boolean? = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)

        // For example, priority 5 writes the ints 1 and 5, while a null priority writes only 0.
        // The reader therefore takes one or two ints.
        if (priority == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(priority!!)
        }

        // enabled cannot be null, so it is a single int with no presence flag.
        out.writeInt(if (enabled) 1 else 0)

        if (visible == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (visible!!) 1 else 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableSetting> = ParcelableSettingCreator()
    }

    class ParcelableSettingCreator : Parcelable.Creator<ParcelableSetting> {
        override fun createFromParcel(parcel: Parcel): ParcelableSetting {
            return ParcelableSetting(
                label = parcel.readString(),
                priority = when (parcel.readInt() == 0) {
                    true -> null
                    false -> parcel.readInt()
                },
                enabled = (parcel.readInt() != 0),
                visible = when (parcel.readInt() != 0) {
                    // A nonzero flag means a second int follows. That int holds the visible value.
                    true -> parcel.readInt() != 0
                    false -> null
                }
            )
        }

        /**
         * Parcelable array reading fills the returned slots later, so they start as null.
         */
        override fun newArray(size: Int): Array<ParcelableSetting?> {
            return arrayOfNulls(size)
        }
    }
}
