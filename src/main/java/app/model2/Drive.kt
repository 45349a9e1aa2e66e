/*
 * Carries a drive entry's strings, position, size and two nullable values, and copies them through
 * an Android Parcel. The reader repeats the writer's field order exactly.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

class Drive (
	var label: String?,
	var path: String?,
	var uuid: String?,
	var x: Int,
	var y: Int,
	var size: Int,
	var color: Int?,
	var selected: Boolean?
) : Parcelable {
	/**
	 * The empty constructor sets color to -1 rather than null, so a default Drive parcels color as
	 * 1, -1.
	 */
	constructor() : this(null, null, null, 0, 0, 0, -1, false)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(label)
		out.writeString(path)
		out.writeString(uuid)
		out.writeInt(x)
		out.writeInt(y)
		out.writeInt(size)
		// Each nullable field writes a presence int first. createFromParcel reads the second int
		// only when that first int is nonzero.
		val c = color
		if (c == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(c)
		}
		val s = selected
		if (s == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (s) 1 else 0)
		}
	}

	class ParcelCreator : Parcelable.Creator<Drive> {
		override fun createFromParcel(parcel: Parcel): Drive {
			val label = parcel.readString()
			val path = parcel.readString()
			val uuid = parcel.readString()
			val x = parcel.readInt()
			val y = parcel.readInt()
			val size = parcel.readInt()
			val color = if (parcel.readInt() == 0) null else parcel.readInt()
			val selected = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
			return Drive(label, path, uuid, x, y, size, color, selected)
		}

		override fun newArray(size: Int): Array<Drive?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Drive> = ParcelCreator()
	}
}
