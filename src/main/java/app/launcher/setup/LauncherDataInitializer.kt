/*
 * Seeds the launcher's first-run data in one pass: desktop items, pinned apps, recommended entries
 * and, on tablets, desktop grid sizes. The injected settings and data store must be filled by the
 * injector call in init before initializeDefaults runs. The LAUNCHER_PREF_LAUNCHER_INITIATED flag
 * is read first and written last. A completed setup is therefore skipped on later calls, while a
 * run that throws partway through is repeated from the start next time.
 */
package app.launcher.setup

import android.content.Context
import app.accessibility.AppUtils
import app.ids.IdGenerator
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.storage.DesktopItemStore
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings
import app.model.AppDetails
import app.model.AppShortcut
import app.model.LauncherItem
import com.prilazo.win11xlauncher.release.R
import javax.inject.Inject

/**
 * Initializes all default launcher data when the app is launched for the first time.
 */
class LauncherDataInitializer(private val context: Context) {

    /**
     * Because this is lateinit, reading it before bindSidebarListener fills it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var launcherSettings: LauncherSettings

    @Inject
    lateinit var gsonPreferenceData: LauncherDataStore

    /**
     * Property initializers and init blocks run in declaration order, so the store exists before
     * the injector call below.
     */
    private val desktopStore = DesktopItemStore(context)
    init {
        (AppModule.getInjector(context) as FieldInjector).bindSidebarListener(this)
    }

    fun initializeDefaults() {
        if (launcherSettings.getBooleanByResId(
                R.string.LAUNCHER_PREF_LAUNCHER_INITIATED,
                false
            )
        ) return

        // ------------------ Desktop icons ------------------
        val desktopIcons = arrayListOf<LauncherItem>()
        // The five built-in desktop items use fixed ids 1 to 5 with type 2. Items for installed
        // packages take ids from IdGenerator.next() with type 3, so their ids depend on the
        // generator's state and on which packages are present.
        desktopIcons.add(LauncherItem(1, 2, "My Documents", "com.launcher.documents"))
        desktopIcons.add(LauncherItem(2, 2, "This PC", "com.launcher.thispc"))
        desktopIcons.add(LauncherItem(3, 2, "Recycle bin", "com.launcher.recyclebin"))
        desktopIcons.add(LauncherItem(4, 2, "Go Premium", "com.launcher.premium"))
        desktopIcons.add(
            LauncherItem(
                5,
                2,
                "Control Panel",
                "com.launcher.controlpanel"
            )
        )
        // Each package item is added only when isPackageInstalled reports it, so the list holds
        // between five and nine single items before the groups are added.
        if (AppUtils.isPackageInstalled(context, "com.google.android.apps.photos")) {
            desktopIcons.add(
                LauncherItem(
                    IdGenerator.next(),
                    3,
                    "Google Photos",
                    "com.google.android.apps.photos"
                )
            )
        }
        if (AppUtils.isPackageInstalled(context, "com.android.vending")) {
            desktopIcons.add(
                LauncherItem(
                    IdGenerator.next(),
                    3,
                    "Google Play",
                    "com.android.vending"
                )
            )
        }
        if (AppUtils.isPackageInstalled(context, "com.google.android.gm")) {
            desktopIcons.add(
                LauncherItem(
                    IdGenerator.next(),
                    3,
                    "GMail",
                    "com.google.android.gm"
                )
            )
        }
        if (AppUtils.isPackageInstalled(context, "com.whatsapp")) {
            desktopIcons.add(
                LauncherItem(
                    IdGenerator.next(),
                    3,
                    "WhatsApp",
                    "com.whatsapp"
                )
            )
        }

        // --- Messages Group ---
        val messageApps = mutableMapOf<String, String>()
        // The map is keyed by label, and mutableMapOf keeps insertion order. When neither package
        // is installed, the empty map is still turned into a group item.
        if (AppUtils.isPackageInstalled(context, "com.whatsapp")) {
            messageApps["WhatsApp"] = "com.whatsapp"
        }
        if (AppUtils.isPackageInstalled(context, "com.google.android.gm")) {
            messageApps["GMail"] = "com.google.android.gm"
        }
        // Building a group item consumes an id
        IdGenerator.next()
        desktopIcons.add(LauncherItem.fromMap(messageApps, "Group1"))

        // --- Play & Photos Group ---
        val playPhotosApps = mutableMapOf<String, String>()
        if (AppUtils.isPackageInstalled(context, "com.android.vending")) {
            playPhotosApps["Google Play"] = "com.android.vending"
        }
        if (AppUtils.isPackageInstalled(context, "com.google.android.apps.photos")) {
            playPhotosApps["Google Photos"] = "com.google.android.apps.photos"
        }
        IdGenerator.next()
        desktopIcons.add(LauncherItem.fromMap(playPhotosApps, "Group2"))
        // Save
        desktopStore.saveItems(desktopIcons)
        // Reads back what was just saved and prints it through DesktopItemStore.printItems.
        DesktopItemStore.printItems(desktopStore.loadItems())

        // ------------------ Pinned apps ------------------
        val pinned = arrayListOf<AppShortcut>()
        // Pinned ids are fixed per slot rather than counted, so a device with only the third and
        // fourth packages installed stores ids 3 and 4. The last argument is the same literal for
        // every entry.
        if (AppUtils.isPackageInstalled(context, "com.google.android.apps.maps")) pinned.add(
            AppShortcut(
                1,
                "Maps",
                "com.google.android.apps.maps",
                ""
            )
        )
        if (AppUtils.isPackageInstalled(context, "com.google.android.youtube")) pinned.add(
            AppShortcut(
                2,
                "YouTube",
                "com.google.android.youtube",
                ""
            )
        )
        if (AppUtils.isPackageInstalled(context, "com.android.chrome")) pinned.add(
            AppShortcut(
                3,
                "Chrome",
                "com.android.chrome",
                ""
            )
        )
        if (AppUtils.isPackageInstalled(context, "com.google.android.gm")) pinned.add(
            AppShortcut(
                4,
                "Mail",
                "com.google.android.gm",
                ""
            )
        )
        if (AppUtils.isPackageInstalled(context, "com.android.vending")) pinned.add(
            AppShortcut(
                5,
                "PlayStore",
                "com.android.vending",
                ""
            )
        )
        if (AppUtils.isPackageInstalled(context, "com.facebook.katana")) pinned.add(
            AppShortcut(
                6,
                "Facebook",
                "com.facebook.katana",
                ""
            )
        )
        if (AppUtils.isPackageInstalled(context, "com.whatsapp")) pinned.add(
            AppShortcut(
                7,
                "WhatsApp",
                "com.whatsapp",
                ""
            )
        )
        if (AppUtils.isPackageInstalled(context, "com.myntra.android")) pinned.add(
            AppShortcut(
                8,
                "Myntra",
                "com.myntra.android",
                ""
            )
        )
        if (AppUtils.isPackageInstalled(context, "com.instagram.android")) pinned.add(
            AppShortcut(
                9,
                "Instagram",
                "com.instagram.android",
                ""
            )
        )
        if (AppUtils.isPackageInstalled(context, "com.twitter.android")) pinned.add(
            AppShortcut(
                10,
                "Twitter",
                "com.twitter.android",
                ""
            )
        )
        // The list is saved even when it is empty because none of the ten packages is installed.
        gsonPreferenceData.savePinnedApps(pinned)

        // Recommended apps
        val recommended = arrayListOf<AppDetails>()
        // Both recommended entries are added on every first run, whatever packages are installed.
        recommended.add(
            AppDetails.AppDetailsFactory.create(
                "8101",
                0,
                "This PC",
                "Manage files easily"
            )
        )
        recommended.add(
            AppDetails.AppDetailsFactory.create(
                "8102",
                1,
                "Explore features",
                "Explore Win11 features"
            )
        )
        gsonPreferenceData.saveRecommendedApps(recommended)

        // Orientation-based desktop setup for tablets
        if (AppUtils.isTablet(context)) {
            // Portrait defaults
            launcherSettings.putInt2(
                6,
                "portraitDesktopLandscapeCount"
            )
            launcherSettings.putInt2(
                9,
                "portraitDesktopVerticalCount"
            )
            launcherSettings.putInt2(
                54,
                "portraitDesktopTotalCount"
            )

            // Landscape defaults
            launcherSettings.putInt2(
                9,
                "landscapeDesktopLandscapeCount"
            )
            launcherSettings.putInt2(
                6,
                "landscapeDesktopVerticalCount"
            )
            launcherSettings.putInt2(
                54,
                "landscapeDesktopTotalCount"
            )
        }

        launcherSettings.putBooleanByResId(
            R.string.LAUNCHER_PREF_LAUNCHER_INITIATED,
            true
        )
    }
}
