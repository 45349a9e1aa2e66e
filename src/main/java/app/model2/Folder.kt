/*
 * Describes a folder with a name, path, sort order and an optional list of NamedFlag items, and
 * copies it through an Android Parcel. Each item is written inline by NamedFlag's own
 * writeToParcel and read back through NamedFlag.CREATOR.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

class Folder (
	var name: String?,
	var path: String?,
	var sortOrder: Int,
	var items: List<NamedFlag>?
) : Parcelable {
	constructor() : this(null, null, 0, null)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, f: Int) {
		out.writeString(name)
		out.writeString(path)
		out.writeInt(sortOrder)
		val list = items
		// The list is framed as a presence int, then a count, then the items. A null list writes
		// just 0, while an empty list writes 1, 0.
		if (list == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(list.size)
			for (item in list) {
				item.writeToParcel(out, f)
			}
		}
	}

	class ParcelCreator : Parcelable.Creator<Folder> {
		override fun createFromParcel(parcel: Parcel): Folder {
			val name = parcel.readString()
			val path = parcel.readString()
			val sortOrder = parcel.readInt()
			val items: ArrayList<NamedFlag>? = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<NamedFlag>(size)
				for (i in 0 until size) {
					list.add(NamedFlag.CREATOR.createFromParcel(parcel))
				}
				list
			}
			return Folder(name, path, sortOrder, items)
		}

		override fun newArray(size: Int): Array<Folder?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Folder> = ParcelCreator()
	}
}
