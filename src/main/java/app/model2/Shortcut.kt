/*
 * Keeps a shortcut's name, target, flag bits and icon path and copies them through an Android
 * Parcel.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

class Shortcut (
	var name: String?,
	var flags: Int,
	var target: String?,
	var iconPath: String?
) : Parcelable {
	constructor() : this(null, 0, null, null)

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The Parcel order is name, target, flags, iconPath, which differs from the constructor order.
	 * createFromParcel reads in Parcel order and rearranges the values for the constructor.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(name)
		out.writeString(target)
		// this.flags selects the field, since the parameter flags shadows it.
		out.writeInt(this.flags)
		out.writeString(iconPath)
	}

	class ParcelCreator : Parcelable.Creator<Shortcut> {
		override fun createFromParcel(parcel: Parcel): Shortcut {
			val name = parcel.readString()
			val target = parcel.readString()
			val flags = parcel.readInt()
			val iconPath = parcel.readString()
			return Shortcut(name, flags, target, iconPath)
		}

		override fun newArray(size: Int): Array<Shortcut?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Shortcut> = ParcelCreator()
	}
}
