/*
 * Turns launcher taps into actions. handleLauncherItem picks a path from the item's type ordinal.
 * Built-in pseudo-package names go through handlePackage to the launcher's own screens, and plain
 * package names go to launchPackage. licenseStore gates the recycle bin and the recent-keys
 * service, and sends the user to a purchase screen when a licence flag is missing. launchPackage
 * first updates per-app usage counts in recentAppsStore, unless the package is excluded, then
 * starts the app. Activity starts go through the null-skipping helpers in the companion.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.ComponentActivity
import app.accessibility.AppUtils
import app.launcher.base.BaseLauncherActivity
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings
import app.launcher.storage.StringListType
import app.model.LauncherItem
import app.model.PackageEntry
import app.util.UnboxedEnums
import com.google.gson.Gson
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.iap.IAP
import com.prilazo.windix11launcherr22.iap.RecentAppsWidgetIAP
import com.prilazo.windix11launcherr22.launcher.Launcher
import com.prilazo.windix11launcherr22.recyclebin.RecycleBin
import com.prilazo.windix11launcherr22.services.RecentKeyService
import com.prilazo.windix11launcherr22.settings.WindowsSettings
import com.prilazo.windix11launcherr22.thispc.ThisPC
import com.safedk.android.utils.Logger

class LauncherActions(val context: Context) {

    /**
     * Used for every licence check in this class except openPremium, which builds its own
     * LauncherSettings.
     */
    val licenseStore =
        LauncherSettings(context)

    /**
     * Holds the most-used apps list that launchPackage reads, changes and writes back in full.
     */
    val recentAppsStore =
        LauncherDataStore(context)

    // ----------------------------
    // 🔥 MAIN ENTRY
    // ----------------------------
    fun handleLauncherItem(launcherItem: LauncherItem) {
        // 1: built-in shortcut, 2: app, 3: group, 4: gesture
        val type = UnboxedEnums.ordinal(launcherItem.type)
        // Ordinals outside 1 to 4 match no branch, so the tap does nothing.
        when (type) {
            1 -> {
                // A shortcut with an empty package name does nothing. The recycle bin is split off
                // here because it needs a licence check before it opens.
                if (launcherItem.packageName.isNotEmpty()) {
                    val pkg = launcherItem.packageName
                    if (pkg == "com.launcher.recyclebin") openRecycleBin() else handlePackage(pkg)
                }
            }


            // This is the same call that launch and openApp make: the app is not treated as
            // pinned, and a missing app offers the fix-shortcuts dialog.
            2 -> launchPackage(launcherItem.packageName, pinned = false, showMissingDialog = true)
            3 -> {

                // Passes TYPE GROUP and this item's id as PARENT_ID to ThisPC, which reads them.
                // NEW_TASK is added because context need not be an Activity.
                val intent = Intent(context, ThisPC::class.java)
                intent.putExtra("TYPE", "GROUP")
                intent.putExtra("PARENT_ID", launcherItem.id)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                safeStartActivity(context, intent)
            }
            4 -> {

                // For gesture items, packageName carries the gesture name rather than a package.
                val gesture = launcherItem.packageName

                // Any exception from the forwarder is printed and dropped, so it does not reach
                // the caller.
                try {
                    GestureForwarder.execute(context, gesture)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // ----------------------------
    // 🔥 PACKAGE HANDLER
    // ----------------------------
    fun handlePackage(pkg: String) {

        // Unknown names match no branch and are ignored. handleLauncherItem never sends the
        // recycle bin name here.
        when (pkg) {

            "com.launcher.premium" -> openPremium()

            "com.launcher.thispc" -> openThisPC()

            "com.launcher.documents" -> openDocuments()

            "com.launcher.controlpanel" -> {
                AppUtils.vibrateDefault(context)
                val intent = Intent(context, WindowsSettings::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                safeStartActivity(context, intent)
            }
        }
    }

    // ----------------------------
    // 🔥 PREMIUM
    // ----------------------------
    fun openPremium() {
        // A licensed user gets a toast and the method returns before the vibration, so the IAP
        // screen does not open.
        if (LauncherSettings(context).isProLicensed()) {
            AppUtils.showToast(
                context,
                "You have already purchased PRO License"
            )
            return
        }
        AppUtils.vibrateDefault(context)
        val intent = Intent(context, IAP::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        safeStartActivity(context, intent)
    }

    // ----------------------------
    // 🔥 DOCUMENTS
    // ----------------------------
    fun openDocuments() {

        AppUtils.vibrateDefault(context)

        val intent = Intent(context, ThisPC::class.java)
        intent.putExtra("TYPE", "FOLDERS")
        intent.putExtra("FOLDER", "Documents")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        safeStartActivity(context, intent)
    }

    // ----------------------------
    // 🔥 RECYCLE BIN
    // ----------------------------
    fun openRecycleBin() {
        // Without PRO the tap goes to openPremium, which, because the user is unlicensed, vibrates
        // and opens the IAP screen.
        if (!licenseStore.isProLicensed()) {
            openPremium()
            return
        }

        val intent = Intent(context, RecycleBin::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        safeStartActivity(context, intent)
    }

    // ----------------------------
    // 🔥 THIS PC
    // ----------------------------
    fun openThisPC() {
        AppUtils.vibrateDefault(context)
        val intent = Intent(context, ThisPC::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        safeStartActivity(context, intent)
    }

    // ----------------------------
    // 🔥 RECENT APPS WIDGET PURCHASE
    // ----------------------------
    fun openRecentWidgetPurchase() {
        // Reads the flag directly from the LauncherSettings preferences file, not through
        // licenseStore; it is false when absent.
        val prefs = context.getSharedPreferences("LauncherSettings", Context.MODE_PRIVATE)
        val openedRecentWidget = prefs.getBoolean("hasRecentAppsWidgetLicense", false)
        if (openedRecentWidget) {
            AppUtils.showToast(
                context,
                "You have already purchased Recent Widget License"
            )
            return
        }

        val intent = Intent(context, RecentAppsWidgetIAP::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        safeStartActivity(context, intent)
    }

    // ----------------------------
    // 🔥 ENABLE RECENT KEYS SERVICE
    // ----------------------------
    fun enableRecentKeys(activity: BaseLauncherActivity) {

        // Both the recent widget licence and PRO are required. Missing either one leads to the
        // widget purchase path.
        if (!licenseStore.getBoolean2("hasRecentAppsWidgetLicense", false) || !licenseStore.isProLicensed() ){
            openRecentWidgetPurchase()
            return
        }

        // The service starts only after the accessibility service is on. Otherwise the user is
        // sent to the accessibility settings, and this method must be called again afterwards.
        if (!SystemHelper.isAccessibilityServiceEnabled(context)) {
            AppUtils.showToastRes(
                R.string.find_launcher_and_turn_on,
                context
            )
            val accessibilityIntent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            // Request code 101 is passed back to the activity's result callback when the user
            // returns from settings.
            safeStartActivityForResult(activity, accessibilityIntent, 101)
            return
        }
        val intent =
            Intent(context, RecentKeyService::class.java)
        intent.putExtra("control", 0)
        context.startService(intent)
    }

    // ----------------------------
    // 🔥 PACKAGE LAUNCHER
    // ----------------------------
    fun launchPackage(
        packageName: String,
        pinned: Boolean = false,
        showMissingDialog: Boolean = false
    ) {

        val store = recentAppsStore

        // recent tracking
        val prefs = context.getSharedPreferences("AppsExcludedFromRecents", Context.MODE_PRIVATE)
        // The exclusion list is stored as a JSON string array. The default empty string makes Gson
        // return null, the !! throws, and the catch falls back to an empty list, so nothing is
        // excluded. Malformed JSON ends the same way.
        val jsonPackageList = prefs.getString("packageList", "")
        val type = StringListType().type
        var pkgList: ArrayList<String?> = ArrayList<String?>()

        try {
            pkgList = Gson().fromJson<ArrayList<String?>>(jsonPackageList, type)!!
        } catch (e: Exception) {
            pkgList = ArrayList()
        }

        // An excluded package skips usage counting but is still launched below.
        if (!pkgList.contains(packageName)) {
            // appName is looked up even when recent tracking is off; it is used only for a new
            // entry.
            val appName = AppUtils.getAppName(context, packageName)
            if (licenseStore.isRecentAppsEnabled()) {
                // Package is not in the exclusion list, proceed with updating most used apps
                val mostUsed = store.getMostUsedApps()
                var exists = false
                var index = -1
                // A linear search for the first entry with this package. index stays -1 only while
                // exists is false.
                for ((i,k) in mostUsed.withIndex()) {
                    if (k.packageName == packageName) {
                        exists = true
                        index = i
                        break
                    }
                }

                if (!exists) {
                    // A new app is appended at the end with a count of 0 in flags.
                    mostUsed.add(PackageEntry(appName, packageName, null, 0))
                    store.saveMostUsedApps(mostUsed)
                } else {
                    // increment usage
                    val k: PackageEntry = mostUsed[index]
                    // flags acts as the usage count. For example, an entry at index 2 with flags 4
                    // becomes 5 and goes back in at index 2, so the list order is kept.
                    k.flags++
                    mostUsed.removeAt(index)
                    mostUsed.add(index, k)
                    store.saveMostUsedApps(mostUsed)
                }
            }
        }

        // launch
        val intent = context.packageManager
            .getLaunchIntentForPackage(packageName)

        // A null launch intent makes intent!! throw inside the try. It then reaches the catch and
        // gets the same messages as an app that does not resolve.
        try {
            val pm = context.packageManager
            val resolveInfos = pm.queryIntentActivities(intent!!, 0)
            if (resolveInfos.size > 0) {
                // setFlags replaces any flags set by getLaunchIntentForPackage. CLEAR_TASK
                // together with NEW_TASK starts the app on a fresh task.
                intent!!.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                safeStartActivity(context, intent)
            } else {
                // A pinned slot gets a configuration hint instead of the fix-shortcuts dialog.
                if (pinned) {
                    AppUtils.showToast(
                        context,
                        "Default pinned app not mapped!!. Please go to settings and configure it first"
                    )
                } else {
                    AppUtils.showToast(context, "App not found")
                    // The dialog belongs to the Launcher activity, so it is shown only when
                    // context is one and the caller asked for it.
                    if (showMissingDialog && context is Launcher) {
                        context.showFixShortcutsDialog()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Gives the same feedback as the not-found branch above for any exception during
            // lookup or start.
            if (pinned) {
                AppUtils.showToast(
                    context,
                    "Default pinned app not mapped!!. Please go to settings and configure it first"
                )
            } else {
                AppUtils.showToast(context, "App not found")
                if (showMissingDialog && context is Launcher) {
                    context.showFixShortcutsDialog()
                }
            }
        }
    }

    /**
     * Shorthand for openApp on this instance.
     */
    fun launch(pkg: String) = openApp(this, pkg)

    companion object {

        @JvmStatic
        fun openApp(actions: LauncherActions, pkg: String) {
            actions.launchPackage(pkg, showMissingDialog = true)
        }

        @JvmStatic
        fun safeStartActivityForResult(activity: ComponentActivity, intent: Intent?, requestCode: Int) {
            // The marker line is logged before the null check, so it appears even when nothing is
            // started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            activity.startActivityForResult(intent, requestCode)
        }

        // When context is not an Activity, the intent must carry FLAG_ACTIVITY_NEW_TASK; the
        // callers in this class add it themselves.
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

}
