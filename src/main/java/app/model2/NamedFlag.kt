/*
 * Pairs a label with an enabled flag and a nullable pinned flag, parcelled in that order. Folder
 * writes and reads these inline in its items list.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

class NamedFlag (var label: String?, var enabled: Boolean, var pinned: Boolean?) : Parcelable {
	/**
	 * The two-argument form sets pinned to false, not null.
	 */
	constructor(label: String?, enabled: Boolean) : this(label, enabled, false)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(label)
		out.writeInt(if (enabled) 1 else 0)
		// pinned takes two ints when set and one when null. Later readers of the same Parcel stay
		// aligned only if this framing is kept.
		val p = pinned
		if (p == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (p) 1 else 0)
		}
	}
	
	class ParcelCreator : Parcelable.Creator<NamedFlag> {
		override fun createFromParcel(parcel: Parcel): NamedFlag {
			val label = parcel.readString()
			val enabled = parcel.readInt() != 0
			val pinOpt = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
			return NamedFlag(label, enabled, pinOpt)
		}

		override fun newArray(size: Int): Array<NamedFlag?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<NamedFlag> = ParcelCreator()
	}
}
