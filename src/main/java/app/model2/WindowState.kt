/*
 * Captures a window's position, title, path, and maximized and pinned flags, and copies them
 * through an Android Parcel with the integer coordinates first.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

class WindowState (
	var x: Int = 0,
	var y: Int = 0,
	var title: String? = null,
	var path: String? = null,
	var maximized: Boolean = false,
	var pinned: Boolean? = false
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(x)
		out.writeInt(y)
		out.writeString(title)
		out.writeString(path)
		// maximized is non-null and takes a single int. pinned is nullable and takes a presence
		// int plus a value, so a pinned window writes 1, 1 at the end.
		out.writeInt(if (maximized) 1 else 0)
		val p = pinned
		if (p == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (p) 1 else 0)
		}
	}

	class ParcelCreator : Parcelable.Creator<WindowState> {
		override fun createFromParcel(parcel: Parcel): WindowState {
			val x = parcel.readInt()
			val y = parcel.readInt()
			val title = parcel.readString()
			val path = parcel.readString()
			val maximized = parcel.readInt() != 0
			val pinned = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
			return WindowState(x, y, title, path, maximized, pinned)
		}

		override fun newArray(size: Int): Array<WindowState?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<WindowState> = ParcelCreator()
	}
}
