/*
 * Carries a preference action string and its name through a Parcel, writing them and reading them
 * back in that same order.
 */
package app.launcher

import android.os.Parcel
import android.os.Parcelable

/**
 * [Parcelable] pair of a preference action and its name
 */
class PrefPair(
    @JvmField
    var prefAction: String,
    @JvmField
    var prefName: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(prefAction)
        out.writeString(prefName)
    }

    companion object CREATOR : Parcelable.Creator<PrefPair> {
        override fun createFromParcel(parcel: Parcel): PrefPair {
            // Reads must follow the write order. A null string read back throws at the !!
            // assertion.
            return PrefPair(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PrefPair?> {
            return arrayOfNulls(size)
        }
    }
}
