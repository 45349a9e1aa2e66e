/*
 * Holds a titled section with a position and an optional list of Option entries. Each Option is
 * written inline and read back through Option.CREATOR.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

class Section (
	var title: String?,
	var subtitle: String?,
	var position: Int,
	var entries: List<Option>?
) : Parcelable {
	constructor() : this(null, null, 0, null)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, f: Int) {
		out.writeString(title)
		out.writeString(subtitle)
		out.writeInt(position)
		val list = entries
		// A null entries list writes only 0. Otherwise the writer emits 1, then the size, then
		// each Option, so three entries become 1, 3 and three Option records.
		if (list == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(list.size)
			for (opt in list) {
				opt.writeToParcel(out, f)
			}
		}
	}

	class ParcelCreator : Parcelable.Creator<Section> {
		override fun createFromParcel(parcel: Parcel): Section {
			val title = parcel.readString()
			val subtitle = parcel.readString()
			val position = parcel.readInt()
			val entries: ArrayList<Option>? = if (parcel.readInt() == 0) {
				null
			} else {
				// The count sizes the ArrayList and bounds the loop. A count of 0 gives an empty
				// list, which is distinct from null.
				val size = parcel.readInt()
				val list = ArrayList<Option>(size)
				for (i in 0 until size) {
					list.add(Option.CREATOR.createFromParcel(parcel))
				}
				list
			}
			return Section(title, subtitle, position, entries)
		}

		override fun newArray(size: Int): Array<Section?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Section> = ParcelCreator()
	}
}
