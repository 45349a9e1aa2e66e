/*
 * A Parcelable snapshot of a package's name, version code, label and enabled state. The parcel
 * stores label before versionCode, which differs from the constructor order, so writeToParcel and
 * createFromParcel must be changed together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class PackageState(var packageName: String, var versionCode: Int, var label: String?, var enabled: Boolean) : Parcelable {

    constructor() : this("", 0, null, false)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.packageName)
        out.writeString(this.label)
        out.writeInt(this.versionCode)
        // enabled is stored as 1 or 0, and reading treats any nonzero value as true.
        out.writeInt(if (this.enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PackageState> {
        override fun createFromParcel(parcel: Parcel): PackageState {
            // Read in the order written by writeToParcel
            val packageName = parcel.readString()
            val label = parcel.readString()
            val versionCode = parcel.readInt()
            val enabled = parcel.readInt() != 0
            // packageName is non-null, so a null string in the parcel throws here.
            return PackageState(packageName!!, versionCode, label, enabled)
        }
        override fun newArray(size: Int): Array<out PackageState?> = arrayOfNulls(size)
    }
}
