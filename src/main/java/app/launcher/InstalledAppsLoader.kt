/*
 * Builds a sorted list of AppInfo entries for launchable activities. On Android O and later it
 * walks every user profile through LauncherApps and stores each app's category title, or an empty
 * string, in iconUri. On older versions it asks the package manager for activities that answer the
 * MAIN/LAUNCHER intent. A failed package lookup drops only that entry, so the list can be shorter
 * than the activity count, and it is sorted once before being returned.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.os.Build
import app.model.AppInfo
import app.ui.LowerCaseNameComparator
import java.text.SimpleDateFormat
import java.util.Locale

class InstalledAppsLoader(val context: Context) {

    init {
        SimpleDateFormat("hh:mm:ss a", Locale.getDefault())
    }

    fun loadInstalledApps(): ArrayList<AppInfo> {
        val packageManager = context.packageManager
        System.currentTimeMillis()
        val appList = ArrayList<AppInfo>()

        // LauncherApps covers every profile of the user, so apps from other profiles are listed
        // too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If the service is unavailable, the let block is skipped and this branch adds
            // nothing, so an empty list is returned.
            val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps?
            launcherApps?.let { launcher ->
                val profiles = launcher.profiles
                for (profile in profiles) {
                    // A null package name asks for every launcher activity in the profile, so an
                    // app with two launcher activities yields two entries.
                    for (activity in launcher.getActivityList(null, profile)) {
                        try {
                            val pkgInfo = packageManager.getPackageInfo(
                                activity.componentName.packageName,
                                PackageManager.GET_META_DATA
                            )
                            val appInfo = AppInfo.AppInfoFactory.fromLauncherActivity(pkgInfo, activity)
                            val categoryId = pkgInfo.applicationInfo.category
                            // Uncategorised apps get an empty string, so iconUri is always set on
                            // this path.
                            if (categoryId != ApplicationInfo.CATEGORY_UNDEFINED) {
                                val categoryName = ApplicationInfo.getCategoryTitle(context, categoryId)
                                appInfo.iconUri = categoryName.toString()
                            } else {
                                appInfo.iconUri = ""
                            }
                            appList.add(appInfo)
                        } catch (e: Exception) {
                            // Any exception for one activity is caught here, so the loop moves on
                            // to the next activity.
                            e.printStackTrace()
                        }
                    }
                }
            }
        } else {
            // Only activities that resolve the MAIN action with the LAUNCHER category are
            // returned.
            val intent = Intent(Intent.ACTION_MAIN, null).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
            }
            val activities = packageManager.queryIntentActivities(intent, 0)
            for (i in activities.indices) {
                try {
                    val pkgInfo = packageManager.getPackageInfo(
                        activities[i].activityInfo.packageName,
                        PackageManager.GET_META_DATA
                    )
                    appList.add(AppInfo.AppInfoFactory.fromResolveInfo(packageManager, activities[i], pkgInfo))
                } catch (e: PackageManager.NameNotFoundException) {
                    // Only a missing package is caught on this path; any other exception leaves
                    // the method.
                    e.printStackTrace()
                }
            }
        }

        // Sorting runs after either branch, so both paths return entries in
        // LowerCaseNameComparator order.
        appList.sortWith(LowerCaseNameComparator())

        System.currentTimeMillis()
        return appList
    }
}
