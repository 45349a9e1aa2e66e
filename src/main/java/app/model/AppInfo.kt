/*
 * Describes an installed app with its label, package, launch activity, version, install and
 * modification times and package file size, and carries it between components as a Parcelable. The
 * factory reads these values from PackageManager results and from the package files, and leaves
 * iconUri, shortcutId, groupId and lastUsed unset. groupId and lastUsed can only be set through
 * the full constructor, because the other constructor fixes them to null.
 */
package app.model

import android.content.Context
import android.content.Intent
import android.content.pm.LauncherActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import java.io.File

class AppInfo : Parcelable {
    var activityName: String? = null
    @JvmField
    var label: String? = null
    @JvmField
    var packageName: String? = null
    fun getPackageName() = packageName
    var versionName: String? = null
    var lastModified: Long = 0
    var firstInstallTime: Long = 0
    var appSize: Long = 0
    var iconUri: String? = null
    var shortcutId: String? = null
    val groupId: String?
    val lastUsed: Long?

    constructor() {
        groupId = null
        lastUsed = null
        packageName = ""
    }

    constructor(
        activityName: String?,
        label: String?,
        pkgName: String,
        versionName: String?,
        firstInstallTime: Long,
        lastModified: Long,
        appSize: Long,
        iconUri: String?,
        shortcutId: String?,
        groupId: String?,
        lastUsed: Long?
    ) {
        this.packageName = pkgName
        this.label = label
        this.activityName = activityName
        this.versionName = versionName
        this.firstInstallTime = firstInstallTime
        this.lastModified = lastModified
        this.appSize = appSize
        this.iconUri = iconUri
        this.shortcutId = shortcutId
        this.groupId = groupId
        this.lastUsed = lastUsed
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order must stay in step with createFromParcel. lastUsed is written as a presence flag
     * followed by the value: null writes only 0, while 42 writes 1 and then 42.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.activityName)
        dest.writeString(this.label)
        dest.writeString(this.packageName)
        dest.writeString(this.versionName)
        dest.writeLong(this.firstInstallTime)
        dest.writeLong(this.lastModified)
        dest.writeLong(this.appSize)
        dest.writeString(this.iconUri)
        dest.writeString(this.shortcutId)
        dest.writeString(this.groupId)
        if (this.lastUsed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.lastUsed)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator<AppInfo> = object : Creator<AppInfo> {
            override fun createFromParcel(`in`: Parcel): AppInfo {
                // Reads in writeToParcel's order. The third string is the package name, and a null
                // there throws.
                return AppInfo(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString()!!,
                    `in`.readString(),
                    `in`.readLong(),
                    `in`.readLong(),
                    `in`.readLong(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readLong()
                )
            }

            override fun newArray(size: Int): Array<AppInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    object AppInfoFactory {
        @JvmStatic
        fun fromResolveInfo(
            packageManager: PackageManager,
            resolveInfo: ResolveInfo, packageInfo: PackageInfo
        ): AppInfo {
            val app = AppInfo()
            app.label = resolveInfo.loadLabel(packageManager).toString()
            app.packageName = resolveInfo.activityInfo.packageName
            app.activityName = resolveInfo.activityInfo.name
            app.versionName = packageInfo.versionName
            app.firstInstallTime = packageInfo.firstInstallTime
            app.lastModified = File(packageInfo.applicationInfo.sourceDir).lastModified()
            app.appSize = File(packageInfo.applicationInfo.publicSourceDir).length()
            return app
        }

        @JvmStatic
        fun fromLauncherActivity(
            packageInfo: PackageInfo,
            launcherActivityInfo: LauncherActivityInfo
        ): AppInfo {
            val app = AppInfo()
            app.label = launcherActivityInfo.label.toString()
            app.packageName = launcherActivityInfo.componentName.packageName
            app.activityName = launcherActivityInfo.name
            app.versionName = packageInfo.versionName
            app.firstInstallTime = packageInfo.firstInstallTime
            app.lastModified = File(packageInfo.applicationInfo.sourceDir).lastModified()
            app.appSize = File(packageInfo.applicationInfo.publicSourceDir).length()
            return app
        }

        @JvmStatic
        fun fromPackageName(
            packageName: String, packageManager: PackageManager,
            packageInfo: PackageInfo
        ): AppInfo {
            val app = AppInfo()
            val intent = Intent()
            intent.setPackage(packageName)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // Resolves the package's launcher-category activity. If none exists, the !! throws,
            // and getForPackage turns that into a null result.
            val resolveInfo = packageManager.resolveActivity(intent, 0)!!
            app.label = resolveInfo.loadLabel(packageManager).toString()
            app.packageName = resolveInfo.activityInfo.packageName
            app.activityName = resolveInfo.activityInfo.name
            app.versionName = packageInfo.versionName
            app.firstInstallTime = packageInfo.firstInstallTime
            app.lastModified = File(packageInfo.applicationInfo.sourceDir).lastModified()
            app.appSize = File(packageInfo.applicationInfo.publicSourceDir).length()
            return app
        }

        @JvmStatic
        fun getForPackage(context: Context, packageName: String): AppInfo? {
            val packageManager = context.packageManager
            var app: AppInfo? = null
            // Any failure, such as an unknown package or one without a launcher activity, is
            // swallowed and null is returned.
            try {
                val packageInfo = packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                )
                app = fromPackageName(packageName, packageManager, packageInfo)
            } catch (e: Exception) {
            }
            return app
        }
    }
}
