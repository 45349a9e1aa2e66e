/*
 * Holds a set of settings fields and flattens them into an Android Parcel and back. writeToParcel
 * and ParcelCreator.createFromParcel must visit the fields in the same order, because the Parcel
 * carries no field names.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

class Config (
	var name: String? = null,
	var path: String? = null,
	var version: Int = 0,
	var tags: List<String>? = null,
	var sortMode: Int = 0,
	var hidden: Boolean = true,
	var starred: Boolean? = false
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(name)
		out.writeString(path)
		out.writeInt(version)
		out.writeStringList(tags)
		out.writeInt(sortMode)
		out.writeInt(if (hidden) 1 else 0)
		// The nullable starred flag takes one or two ints: 0 for null, or 1 followed by 1 or 0 for
		// true or false. So false writes 1, 0.
		val s = starred
		if (s == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (s) 1 else 0)
		}
	}

	class ParcelCreator : Parcelable.Creator<Config> {
		override fun createFromParcel(parcel: Parcel): Config {
			val name = parcel.readString()
			val path = parcel.readString()
			val version = parcel.readInt()
			val tags = parcel.createStringArrayList()
			val sort = parcel.readInt()
			val hidden = parcel.readInt() != 0
			val starred = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
			return Config(name, path, version, tags, sort, hidden, starred)
		}

		override fun newArray(size: Int): Array<Config?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Config> = ParcelCreator()
	}
}
