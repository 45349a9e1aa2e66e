/*
 * Stores a launchable app entry as a label, a package name and an intent turned into a URI string,
 * for use as a Parcelable and with Gson. In Gson's JSON the last two fields have the keys
 * package_name and intent_string. The AppInfo constructor builds that string from a main-action
 * intent aimed at the app's activity.
 */
package app.model

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AppShortcut(var id: Long, @JvmField var label: String?, @field:SerializedName("package_name") @JvmField var packageName: String?, @field:SerializedName("intent_string") @JvmField var intentString: String?) : Parcelable {

    constructor() : this(0, null, null, null)
    /**
     * appItem must have a non-null activityName and label; if either is null, the !! operator
     * throws a NullPointerException.
     */
    constructor(appItem: AppInfo) : this() {
        val launchIntent = Intent(Intent.ACTION_MAIN)
        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        launchIntent.setClassName(appItem.packageName, appItem.activityName!!)
        val intentURI = launchIntent.toUri(0)

        this.label = appItem.label!!
        this.packageName = appItem.packageName
        val launchIntent2 = Intent(Intent.ACTION_MAIN)
        launchIntent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        launchIntent2.setClassName(appItem.packageName, appItem.activityName!!)
        // toUri(0) encodes the action, the new-task flag and the component into one string, so the
        // intent can be rebuilt later without the AppInfo.
        this.intentString = launchIntent2.toUri(0)
    }

    override fun describeContents(): Int = 0

    /**
     * The write order is id, label, packageName, intentString, and CREATOR reads the values back
     * in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(label)
        out.writeString(packageName)
        out.writeString(intentString)
    }

    companion object CREATOR : Parcelable.Creator<AppShortcut> {
        override fun createFromParcel(parcel: Parcel): AppShortcut = AppShortcut(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<out AppShortcut?> = arrayOfNulls(size)
    }
}
