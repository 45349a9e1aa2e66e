/*
 * Parcelable launcher entry identified by an integer type, with a name, a package, dates and JSON
 * payloads for nested packages, shortcuts and actions. fromMap builds a type 4 entry whose
 * packagesJsonData is a Gson array of type 3 entries. In a parcel the type travels as a name
 * through LauncherItemTypeNames, and the creator reads the fields back in writeToParcel's order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.util.ids.IdGenerator
import com.google.gson.Gson
import java.util.Date

/**
 * Defaults are evaluated for each construction: every item built without an id draws a new one
 * from IdGenerator, and createdDate is the time of construction.
 */
class LauncherItem(
    @JvmField val id: Int? = IdGenerator.nextId(),
    @JvmField val type: Int = 1,
    @JvmField val dummy: Boolean = true,
    @JvmField var name: String = "",
    @JvmField var packageName: String = "",
    @JvmField var modifiedDate: Long = -1,
    @JvmField var createdDate: Long = System.currentTimeMillis(),
    @JvmField var packagesJsonData: String = "",
    @JvmField var shortcutGsonData: String? = null,
    @JvmField var actionGsonData: String? = ""
) : Parcelable {

    /**
     * Shorthand that keeps the other defaults. timestamp becomes modifiedDate, and createdDate is
     * still the construction time.
     */
    constructor(id: Int?, type: Int, name: String, packageName: String, timestamp: Long = -1) :
            this(id = id, type = type, name = name, packageName = packageName, modifiedDate = timestamp)

    override fun toString(): String =
        "LauncherItem(id=$id, type=${LauncherItemTypeNames.describe(type)}, dummy=$dummy, name='$name', pkg=$packageName, " +
                "modifiedDate=$modifiedDate, createdDate=$createdDate, packagesJsonData='$packagesJsonData'" +
                ", shortcutGsonData=$shortcutGsonData + actionGsonData=$actionGsonData)"

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LauncherItem> = LauncherItemCreator()

        @JvmStatic
        fun fromMap(items: Map<String, String>, folderLabel: String): LauncherItem {
            val size = items.size
            val entries = ArrayList(items.keys)
            val values = ArrayList(items.values)

            val shortcuts: MutableList<LauncherItem> = mutableListOf()
            for ((index, entry) in entries.withIndex()) {
                shortcuts.add(
                    LauncherItem(
                        type = 3,
                        dummy = false,
                        name = entry,
                        packageName = values[index]
                    )
                )
            }
            // copies stored in the folder carry a fresh id and creation date
            val shortcutsToSave: MutableList<LauncherItem> = mutableListOf()
            for (shortcut in shortcuts) {
                shortcutsToSave.add(
                    LauncherItem(
                        type = 3,
                        name = shortcut.name,
                        packageName = shortcut.packageName,
                        createdDate = Date().time
                    )
                )
            }
            val shortcutsGsonStr = Gson().toJson(shortcutsToSave)
            return LauncherItem(
                id = IdGenerator.nextId(),
                type = 4,
                dummy = false,
                name = folderLabel,
                packagesJsonData = shortcutsGsonStr
            )
        }
    }

    class LauncherItemCreator : Parcelable.Creator<LauncherItem> {
        override fun createFromParcel(parcel: Parcel): LauncherItem {
            // Mirrors writeToParcel: an id presence flag, then type through LauncherItemTypeNames,
            // then dummy as an int. name, pkg and packagesJsonData are read with !!, so null values
            // throw.
            return LauncherItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                LauncherItemTypeNames.typeOf(parcel.readString()),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LauncherItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The id is written as a presence flag followed by the value, so a null id writes only 0.
        // A new field must be added here and in LauncherItemCreator at the same position.
        if (id == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // The type is written as its LauncherItemTypeNames name and read back with typeOf.
        dest.writeString(LauncherItemTypeNames.nameOf(type))
        dest.writeInt(if (dummy) 1 else 0)
        dest.writeString(name)
        dest.writeString(packageName)
        dest.writeLong(modifiedDate)
        dest.writeLong(createdDate)
        dest.writeString(packagesJsonData)
        dest.writeString(shortcutGsonData)
        dest.writeString(actionGsonData)
    }
}
