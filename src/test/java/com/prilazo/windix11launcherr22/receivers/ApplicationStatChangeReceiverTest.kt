/*
 * Sends package broadcasts through the application and checks how the desktop items and the stored
 * app lists change. send wraps the package in a package: URI with EXTRA_REPLACING and runs the
 * main looper, so the receiver and any desktop refresh complete. install registers the package
 * with the label Notes in the shadow package manager. Results are read from appData, from
 * gsonPreferenceData and from the running Launcher's adapter.
 */
package com.prilazo.windix11launcherr22.receivers

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import app.model.AppDetails
import app.model.AppShortcut
import app.model.LauncherItem
import app.model.PackageEntry
import com.prilazo.windix11launcherr22.MyApplication
import com.prilazo.windix11launcherr22.launcher.HomeScreen.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApplicationStatChangeReceiverTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val pkg = "com.example.notes"

    private fun send(action: String, replacing: Boolean = false) {
        // EXTRA_REPLACING is always set, and it is false unless a test asks otherwise. This lets
        // the receiver tell the remove and add of an update apart from a real uninstall or
        // install.
        app.sendBroadcast(Intent(action, Uri.parse("package:$pkg")).putExtra(Intent.EXTRA_REPLACING, replacing))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun install() {
        val info = PackageInfo()
        info.packageName = pkg
        info.applicationInfo = ApplicationInfo().also {
            it.packageName = pkg
            it.nonLocalizedLabel = "Notes"
        }
        shadowOf(app.packageManager).installPackage(info)
    }

    /**
     * The package names of the stored desktop items, in order.
     */
    private fun desktopPackages() = app.appData.loadItems().map { it.packageName }

    @Test
    fun anInstalledAppGetsADesktopShortcutWhileTheSettingIsOn() {
        // A Launcher is kept running so the test can check that its desktop is updated when the
        // broadcast arrives.
        val launcher = launch()
        install()
        send(Intent.ACTION_PACKAGE_ADDED)
        val item = app.appData.loadItems().single { it.packageName == pkg }
        // The name comes from the installed package's label, and the new item has type 3.
        assertEquals("Notes" to 3, item.name to item.type)
        // the running desktop shows it
        assertEquals(1, launcher.getDesktopAdapter().items.count { it.packageName == pkg })

        // The desktop is cleared, the new-app setting is turned off, and the same broadcast is
        // sent again, so any item found afterwards would come from the receiver.
        app.appData.saveItems(arrayListOf())
        app.getSharedPreferences("LauncherSettings", Context.MODE_PRIVATE).edit()
            .putBoolean("DESKTOP_NEW_APP_INSTALL_LISTENER_ENABLED", false).apply()
        send(Intent.ACTION_PACKAGE_ADDED)
        assertEquals(emptyList<String>(), desktopPackages())
    }

    @Test
    fun aRemovedAppLosesItsEntriesButAnUpdateKeepsThem() {
        val launcher = launch()
        val store = app.gsonPreferenceData
        app.appData.saveItems(arrayListOf(LauncherItem(1, 3, "Maps", "maps"), LauncherItem(2, 3, "Notes", pkg), LauncherItem(3, 3, "Mail", "mail")))
        store.savePinnedApps(arrayListOf(AppShortcut(1, "Notes", pkg, ""), AppShortcut(2, "Maps", "maps", "")))
        store.saveMostUsedApps(arrayListOf(PackageEntry("Notes", pkg, null, 4)))
        store.saveRecommendedApps(arrayListOf(AppDetails(0, "8101", null, null, null, pkg, null, 0)))

        // A remove and an add, both marked as replacing, are sent as an update sends them. They
        // leave the desktop order and the recommended list unchanged.
        send(Intent.ACTION_PACKAGE_REMOVED, replacing = true)
        send(Intent.ACTION_PACKAGE_ADDED, replacing = true)
        assertEquals(listOf("maps", pkg, "mail"), desktopPackages())
        assertEquals(1, store.getRecommendedApps().size)

        send(Intent.ACTION_PACKAGE_REMOVED)
        // A real removal blanks the shortcut's slot in place rather than dropping it, so Maps and
        // Mail stay at positions 0 and 2.
        assertEquals(listOf("maps", "", "mail"), desktopPackages())
        // the running desktop shows the stored items again
        assertEquals(listOf("maps", "", "mail"), launcher.getDesktopAdapter().items.take(3).map { it.packageName })
        // The removed package also drops out of the pinned, most-used and recommended lists, while
        // the other pinned entry stays.
        assertEquals(listOf("maps"), store.getPinnedApps().map { it.packageName })
        assertEquals(0, store.getMostUsedApps().size)
        assertEquals(0, store.getRecommendedApps().size)
    }
}
