/*
 * Keeps a link's name, target, flag bits and icon path and copies them through an Android Parcel.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

class Link (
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
	 * Writes target before flags, unlike the constructor order. createFromParcel reads in this
	 * same order and then rearranges the values for the constructor call.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(name)
		out.writeString(target)
		// this.flags is needed because the parameter flags shadows the field.
		out.writeInt(this.flags)
		out.writeString(iconPath)
	}

	class ParcelCreator : Parcelable.Creator<Link> {
		override fun createFromParcel(parcel: Parcel): Link {
			val name = parcel.readString()
			val target = parcel.readString()
			val flags = parcel.readInt()
			val iconPath = parcel.readString()
			return Link(name, flags, target, iconPath)
		}

		override fun newArray(size: Int): Array<Link?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Link> = ParcelCreator()
	}
}
