/*
 * Parcelable pairing an optional label with an integer width and height.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class LabeledSize : Parcelable {
    var label: String?
    var width: Int
    var height: Int

    /**
     * Reads label, width and height in the same order writeToParcel writes them; changing one
     * order without the other mixes up the fields.
     */
    constructor(parcel: Parcel) {
        this.label = parcel.readString()
        this.width = parcel.readInt()
        this.height = parcel.readInt()
    }

    constructor(label: String?, width: Int, height: Int) {
        this.label = label
        this.width = width
        this.height = height
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is written once with no presence flag, and a null label round-trips as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.label)
        dest.writeInt(this.width)
        dest.writeInt(this.height)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<LabeledSize> = object : Creator<LabeledSize> {
            override fun createFromParcel(`in`: Parcel): LabeledSize {
                return LabeledSize(`in`)
            }

            override fun newArray(size: Int): Array<LabeledSize?> {
                return arrayOfNulls(size)
            }
        }
    }
}
