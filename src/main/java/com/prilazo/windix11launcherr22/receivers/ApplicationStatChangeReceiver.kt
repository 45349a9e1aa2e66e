/*
 * Keeps launcher state in step with app installs and removals reported by package broadcasts. For
 * an added package other than the launcher itself, it reloads the shared AppListLoader, optionally
 * puts a shortcut on the desktop and then notifies every listener with true. For a removed package
 * that is not being replaced, it clears the app from the recommended, desktop, most-used and
 * pinned stores, reloads the app list and notifies listeners with false. The package name is kept
 * in a field that each broadcast overwrites.
 */
package com.prilazo.windix11launcherr22.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.MyApplication
import app.accessibility.AppListLoader
import app.accessibility.AppUtils
import ids.IdGenerator
import app.model.LauncherItem
import app.launcher.storage.PackageIndexMapType

class ApplicationStatChangeReceiver : BroadcastReceiver() {
    private var packageName: String = ""

    override fun onReceive(context: Context?, intent: Intent?) {
        val data = intent?.data
        // Package broadcasts carry a "package:" data URI, so its scheme-specific part is the bare
        // package name.
        packageName = data?.encodedSchemeSpecificPart.toString()
        // An app update arrives as a removal and an addition, both replacing the installed app;
        // its desktop, pinned, most-used and recommended entries stay.
        val replacing = intent?.getBooleanExtra(Intent.EXTRA_REPLACING, false) == true
        if (intent?.action.equals(Intent.ACTION_PACKAGE_ADDED, false)) {
            // Broadcasts about the launcher's own package are ignored.
            if (packageName != context?.packageName) {
                val pkg = packageName
                // The shared loader is created on first use, so a reload works even if nothing has
                // built it yet.
                var loader = AppListLoader.instance
                if (loader == null) {
                    loader = AppListLoader()
                    AppListLoader.instance = loader
                }
                loader.loadApps()

                // Add to desktop if user option is enabled
                val app = MyApplication.instance!!
                val launcherSettings = app.launcherSettings
                // The setting counts as on when it was never stored, so new apps go on the desktop
                // unless the user turns this off.
                val shouldAddToDesktop = launcherSettings.getBooleanByResId(
                    R.string.DESKTOP_NEW_APP_INSTALL_LISTENER_ENABLED,
                    true
                )
                // A replacing add is skipped so that an updated app does not get a second desktop
                // icon.
                if (shouldAddToDesktop && !replacing) {
                    val handler = app.desktopHandler
                    // The new item gets a fresh id from IdGenerator and the label AppUtils reads
                    // for the package.
                    val item = LauncherItem(
                        IdGenerator.generateId(),
                        3,
                        AppUtils.getAppLabel(app, pkg),
                        pkg,
                        0L
                    )
                    handler.addItem(item)
                }
                // Listeners run only after the app list reload and any desktop add, so they see
                // the new app.
                for (changeListener in MyApplication.listeners) {
                    changeListener.onPreferenceChanged(pkg,true)
                }
            }
        } else if (intent?.action.equals(Intent.ACTION_PACKAGE_CHANGED, false)) {
            // Nothing to do when a package is updated
        } else if (intent?.action.equals(Intent.ACTION_PACKAGE_REMOVED, false)) {
            // This is skipped for the removal half of an update, so the app's entries survive
            // until the matching add arrives.
            if (packageName != context?.packageName && !replacing) {
                val pkg = packageName
                MyApplication.instance!!.gsonPreferenceData.removeRecommendedApp(pkg)

                // Remove the desktop item that belongs to the package
                val desktopHandler = MyApplication.instance!!.desktopHandler
                // The package-to-index cache is read from the desktop handler's own preferences
                // file.
                val json = desktopHandler.context.getSharedPreferences(desktopHandler.prefName, Context.MODE_PRIVATE)
                    .getString("launcherItemsPkgCache", "")
                // The cache maps package names to desktop list indexes; an empty cache, or a package
                // with no entry, has no desktop item to remove.
                val packageIndexMap: LinkedHashMap<String, Int>? = Gson().fromJson(json, PackageIndexMapType().type)
                val itemIndex = packageIndexMap?.get(pkg)
                if (itemIndex != null) {
                    // The stored index is passed on as it is, so it must still match the desktop
                    // list's current order.
                    desktopHandler.removeItemAt(itemIndex)
                }

                var loader = AppListLoader.instance
                if (loader == null) {
                    loader = AppListLoader()
                    AppListLoader.instance = loader
                }
                loader.loadApps()

                MyApplication.instance!!.gsonPreferenceData.run {
                    val mostUsedApps = getMostUsedApps()
                    // Only the first entry with this package is removed, and the list is saved
                    // even when nothing matched.
                    val index = mostUsedApps.indexOfFirst {
                        it.packageName == pkg
                    }
                    if (index != -1) {
                        mostUsedApps.removeAt(index)
                    }
                    saveMostUsedApps(mostUsedApps)
                }
                MyApplication.instance!!.gsonPreferenceData.run {
                    // removePinnedApp is called only when a pinned entry for the package exists.
                    if (getPinnedApps().any { it.packageName == pkg }) {
                        removePinnedApp(pkg)
                    }
                }
                // Listeners get false only after every store has dropped the package.
                for (changeListener in MyApplication.listeners) {
                    changeListener.onPreferenceChanged(pkg,false)
                }
            }
        }
    }
}
