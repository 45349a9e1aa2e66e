/*
 * Checks LauncherDataInitializer.initializeDefaults on the MyApplication instance. With two
 * packages installed, one run fills the desktop items, pinned apps and recommended apps. A second
 * run after the desktop has been emptied must write nothing.
 */
package app.launcher.setup

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.prilazo.windix11launcherr22.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherDataInitializerTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication

    @Test
    fun theFirstRunWritesTheDefaultDesktopPinnedAndRecommendedEntriesOnce() {
        // The expected desktop and pinned names include entries for these two installed packages.
        for (pkg in listOf("com.whatsapp", "com.android.vending")) {
            val info = PackageInfo()
            info.packageName = pkg
            info.applicationInfo = ApplicationInfo().also { it.packageName = pkg }
            shadowOf(app.packageManager).installPackage(info)
        }

        LauncherDataInitializer(app).initializeDefaults()

        assertEquals(
            listOf("My Documents", "This PC", "Recycle bin", "Go Premium", "Control Panel", "Google Play", "WhatsApp", "Group1", "Group2"),
            app.appData.loadItems().map { it.name }
        )
        // The pinned labels and recommended titles come from the app's gsonPreferenceData, which
        // is separate from the desktop item store.
        assertEquals(listOf("PlayStore", "WhatsApp"), app.gsonPreferenceData.getPinnedApps().map { it.label })
        assertEquals(listOf("8101", "8102"), app.gsonPreferenceData.getRecommendedApps().map { it.title })

        // Empties the desktop and runs again; the desktop stays empty, so the defaults are written
        // only on the first run.
        app.appData.saveItems(arrayListOf())
        LauncherDataInitializer(app).initializeDefaults()
        assertEquals(0, app.appData.loadItems().size)
    }
}
