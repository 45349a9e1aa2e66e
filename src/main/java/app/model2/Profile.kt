/*
 * Stores a profile's name, path, type, priority and a nullable active flag, and copies them
 * through an Android Parcel in that order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

class Profile (
	var name: String?,
	var path: String?,
	var type: String?,
	var priority: Int,
	var active: Boolean?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(name)
		out.writeString(path)
		out.writeString(type)
		out.writeInt(priority)
		// active is written as 0 for null, or as 1 followed by 1 or 0. An active of false thus
		// becomes 1, 0, which reads back as false, not null.
		val a = active
		if (a == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (a) 1 else 0)
		}
	}

	class ParcelCreator : Parcelable.Creator<Profile> {
		override fun createFromParcel(parcel: Parcel): Profile {
			val name = parcel.readString()
			val path = parcel.readString()
			val type = parcel.readString()
			val priority = parcel.readInt()
			val activeFlag = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
			return Profile(name, path, type, priority, activeFlag)
		}

		override fun newArray(size: Int): Array<Profile?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Profile> = ParcelCreator()
	}
}
