/*
 * Groups a title, a subtitle, an optional list of ParcelableSetting children and a nullable rank.
 * They are parcelled as title, subtitle, children block, then rank block. createFromParcel reads
 * them back in that order and rebuilds each child through ParcelableSetting.CREATOR.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

class Group (
	var title: String? = null,
	var subtitle: String? = null,
	var children: List<ParcelableSetting>? = null,
	var rank: Int? = -1
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(title)
		out.writeString(subtitle)
		val list = children
		if (list == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(list.size)
			for (item in list) {
				item.writeToParcel(out, flags)
			}
		}
		// rank goes after the children, so a reader must consume every child before it reaches
		// this presence int. A rank of 5 writes 1, 5, and a null rank writes 0.
		val r = rank
		if (r == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(r)
		}
	}
	
	class ParcelCreator : Parcelable.Creator<Group> {
		override fun createFromParcel(parcel: Parcel): Group {
			val title = parcel.readString()
			val subtitle = parcel.readString()
			val flag1 = parcel.readInt()
			var children: ArrayList<ParcelableSetting>? = null
			if (flag1 != 0) {
				val size = parcel.readInt()
				children = ArrayList(size)
				for (i in 0 until size) {
					children.add(ParcelableSetting.CREATOR.createFromParcel(parcel))
				}
			}
			val flag2 = parcel.readInt()
			val rank = if (flag2 != 0) parcel.readInt() else null
			return Group(title, subtitle, children, rank)
		}
		
		override fun newArray(size: Int): Array<Group?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Group> = ParcelCreator()
	}
}
