/*
 * Holds one option's name, value, index and flags, parcelled so that Section can embed a list of
 * them. The Parcel order is name, value, index, enabled, then the checked and visible blocks.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

class Option (
	var name: String? = null,
	var value: String? = null,
	var index: Int = 0,
	var enabled: Boolean = false,
	var checked: Boolean? = false,
	var visible: Boolean? = false
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(name)
		out.writeString(value)
		out.writeInt(index)
		out.writeInt(if (enabled) 1 else 0)
		// checked and visible each use a presence int. With checked null and visible true, the
		// tail is 0, 1, 1.
		val chk = checked
		if (chk == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (chk) 1 else 0)
		}
		val vis = visible
		if (vis == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (vis) 1 else 0)
		}
	}

	class ParcelCreator : Parcelable.Creator<Option> {
		override fun createFromParcel(parcel: Parcel): Option {
			val name = parcel.readString()
			val value = parcel.readString()
			val index = parcel.readInt()
			val enabled = parcel.readInt() != 0
			// The presence int for checked must be read before the one for visible, mirroring the
			// writes.
			val checked = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
			val visible = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
			return Option(name, value, index, enabled, checked, visible)
		}

		override fun newArray(size: Int): Array<Option?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Option> = ParcelCreator()
	}
}
