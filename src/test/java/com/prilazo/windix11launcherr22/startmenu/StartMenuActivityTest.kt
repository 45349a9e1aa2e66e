/*
 * Drives StartMenuActivity under Robolectric and checks what its pinned and all-apps pages show,
 * and what taps, long presses and popup entries start or store. openStartMenu installs three apps,
 * pins Maps and stores two recommendations before it builds the activity, so each test starts from
 * the same data. The store and desktop getters build a new instance on every access, so each check
 * reads through a new object over the test context. started() drains the application's queue of
 * started activities, so each call returns only the launches made since the previous call.
 */
package com.prilazo.windix11launcherr22.startmenu

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.launcher.TestApps
import app.launcher.storage.DesktopItemStore
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings
import app.launcher.storage.LauncherState
import app.model.AppDetails
import app.model.AppInfo
import app.model.AppShortcut
import app.model.LauncherItem
import app.startmenu.ui.AllAppsAdapter
import app.startmenu.ui.GroupedAppsAdapter
import app.startmenu2.AllAppsFragment
import app.startmenu2.PinnedFragment
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.iap.IAP
import com.prilazo.windix11launcherr22.launcher.HomeScreen.longPress
import com.prilazo.windix11launcherr22.launcher.Launcher
import com.prilazo.windix11launcherr22.thispc.ThisPC
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The start menu as the taskbar's Start button and the launcher's gestures open it: pinned apps,
 * recommended entries topped up with recently installed apps, all apps, and its popups.
 */
@RunWith(RobolectricTestRunner::class)
class StartMenuActivityTest {
    /**
     * Swaps the RxJava io scheduler for a trampoline for the whole class, so anything scheduled on
     * Schedulers.io() runs inline on the calling thread and is done before idle() returns.
     */
    companion object {
        @JvmStatic @BeforeClass
        fun runLoadsInPlace() { RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() } }

        /**
         * RxJavaPlugins.reset clears every hook, not only the io handler, so later test classes
         * start with the default schedulers.
         */
        @JvmStatic @AfterClass
        fun restoreSchedulers() = RxJavaPlugins.reset()
    }

    /**
     * This is a getter, not a stored field: each use builds a new LauncherDataStore over the test
     * context.
     */
    private val store get() = LauncherDataStore(TestApps.context)
    private val desktop get() = DesktopItemStore(TestApps.context)
    /**
     * Entries with an empty package name are dropped, so they never appear in the compared lists.
     */
    private fun desktopPackages() = desktop.loadItems().map { it.packageName }.filter { it.isNotEmpty() }

    /**
     * Runs the main looper one second ahead, which also covers delayed posts in that window.
     * openStartMenu and several tests call it before they read adapters.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The activities started since the last call, oldest first. */
    private fun started(): List<Intent> = generateSequence { shadowOf(TestApps.context as android.app.Application).nextStartedActivity }.toList()

    /** Mail, Notes and Maps installed in that order; Maps pinned; This PC and Explore features recommended. */
    private fun openStartMenu(page: Int): StartMenuActivity {
        // The third argument rises 1000, 2000, 3000 in install order. The recommended check
        // expects these apps as Maps, Notes, Mail.
        TestApps.install("com.example.mail", "Mail", 1000)
        TestApps.install("com.example.notes", "Notes", 2000)
        TestApps.install("com.example.maps", "Maps", 3000)
        // Reloads once all three apps are installed, before any store data is saved or the
        // activity is created.
        TestApps.reloadApps()
        // Only Maps is pinned, so pinnedAppsAdapter starts with one item and row 0 of
        // firstRecycler is Maps.
        store.savePinnedApps(arrayListOf(AppShortcut(1, "Maps", "com.example.maps", "")))
        // Two stored recommendations with ids 8101 and 8102. The purchase test reads 8102 back
        // from LauncherState after Explore features is tapped.
        store.saveRecommendedApps(arrayListOf(
            AppDetails.AppDetailsFactory.create("8101", 0, "This PC", "Manage files easily"),
            AppDetails.AppDetailsFactory.create("8102", 1, "Explore features", "Explore Win11 features")
        ))
        // Tests pass 0 to work on the pinned page and 1 to work on the all-apps page.
        val intent = Intent(TestApps.context, StartMenuActivity::class.java).putExtra("page", page)
        // setup() runs the activity through create, start, resume and visible, so the fragments
        // and their RecyclerViews are laid out before idle().
        val startMenu = Robolectric.buildActivity(StartMenuActivity::class.java, intent).setup().get()
        idle()
        return startMenu
    }

    /**
     * single() fails the test if the fragment manager holds no PinnedFragment or more than one.
     */
    private fun StartMenuActivity.pinnedPage() = supportFragmentManager.fragments.filterIsInstance<PinnedFragment>().single()
    private fun StartMenuActivity.allAppsPage() = supportFragmentManager.fragments.filterIsInstance<AllAppsFragment>().single()
    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
     * turns that into a failure at this call.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView
    /**
     * Reads the last popup window Robolectric recorded for the application. It must be called
     * right after the click or long press that opens the popup.
     */
    private fun StartMenuActivity.popupView(id: Int): View = shadowOf(application).latestPopupWindow!!.contentView.findViewById(id)

    @Test
    fun pinnedPageShowsPinnedAppsAndRecommendedToppedUpWithRecentlyAdded() {
        val startMenu = openStartMenu(0)
        val page = startMenu.pinnedPage()
        assertEquals(1, page.pinnedAppsAdapter.itemCount)
        // Two stored entries, then the three installed apps, newest first (fewer than the 4 free slots).
        val recommended = page.recommendedActionsAdapter.items.map { it as AppDetails }
        // Trace: the two stored entries take the first slots, then Maps (3000), Notes (2000) and
        // Mail (1000) follow. All three recent apps fit, so the list has five entries.
        assertEquals(listOf("This PC", "Explore features", "Maps", "Notes", "Mail"), recommended.map { it.artist })
        // The first two entries are dropped, so only the album label of the topped-up apps is
        // checked, and it must be "Recently added" for all three.
        assertEquals(listOf("Recently added"), recommended.drop(2).map { it.album }.distinct())

        // Tapping the pinned page's title moves the pager to page 1.
        page.fragmentPinnedBinding.titleText.performClick()
        idle()
        assertEquals(1, startMenu.startMenuActivityBinding.pager.currentItem)
    }

    @Test
    fun tappingAPinnedAppLaunchesItAndClosesTheMenu() {
        val startMenu = openStartMenu(0)
        // Row 0 is Maps, the only pinned app. One plain click must both start it and finish the
        // menu.
        startMenu.pinnedPage().fragmentPinnedBinding.firstRecycler.row(0).performClick()
        // single() also fails if the click started more than one activity.
        assertEquals("com.example.maps", started().single().component!!.packageName)
        assertTrue(startMenu.isFinishing)
    }

    @Test
    fun exploreFeaturesOpensThePurchaseScreenFromTheLauncherWhileUnpaid() {
        // The flag is written before Launcher is built, so it is already in place at the
        // launcher's first create.
        LauncherSettings(TestApps.context).putBoolean2("hasAcceptedEULA", true)
        val launcher = Robolectric.buildActivity(Launcher::class.java).setup()
        idle()
        // Discards whatever the launcher started during setup, so the next started() holds only
        // the start menu intent.
        started()
        // The intent this starts is replayed below, so the start menu is built exactly as the
        // launcher asked for it.
        launcher.get().openStartMenu(-1)
        val intent = started().single()
        assertEquals(StartMenuActivity::class.java.name, intent.component!!.className)
        val startMenu = Robolectric.buildActivity(StartMenuActivity::class.java, intent).setup().get()
        idle()
        val recommended = startMenu.pinnedPage().fragmentPinnedBinding.secondRecycler
        // Looks the row up by its artist label, so the test does not depend on where Explore
        // features sits in the list.
        val explore = (recommended.adapter as app.startmenu.ui.StartMenuAdapter).items.indexOfFirst { (it as AppDetails).artist == "Explore features" }
        recommended.row(explore).performClick()
        assertTrue(startMenu.isFinishing)
        // The tap finishes the menu and leaves the tapped entry's id, 8102, stored under
        // shouldLaunchRecommendedActionId.
        assertEquals(8102, LauncherState(TestApps.context).getInt2(-1, "shouldLaunchRecommendedActionId"))

        // Pausing and resuming the launcher is the step that is expected to start the IAP
        // activity, which the next line checks.
        launcher.pause().resume()
        assertTrue(started().any { it.component?.className == IAP::class.java.name })
    }

    @Test
    fun pinnedAndRecommendedMenusRemoveFromDesktopUnpinAndRemove() {
        // Two desktop shortcuts share the label; only the pinned app's one goes.
        desktop.saveItems(arrayListOf(LauncherItem(1, 3, "Maps", "com.example.maps"), LauncherItem(2, 3, "Maps", "com.other.maps")))
        val startMenu = openStartMenu(0)
        val page = startMenu.pinnedPage()
        page.fragmentPinnedBinding.firstRecycler.row(0).longPress()
        // The press opens the menu only; lifting the finger launches nothing.
        assertTrue(started().isEmpty())
        // After removal only com.other.maps is left, which shows the match goes by package, not by
        // label.
        startMenu.popupView(R.id.removeFromDesktopContainer).performClick()
        assertEquals(listOf("com.other.maps"), desktopPackages())
        // Opens the menu again, so latestPopupWindow is a new popup for row 0 before Unpin is
        // clicked.
        page.fragmentPinnedBinding.firstRecycler.row(0).longPress()
        startMenu.popupView(R.id.unpinFromStartContainer).performClick()
        // Unpinning must update both the adapter on screen and the stored pinned list.
        assertEquals(0, page.pinnedAppsAdapter.itemCount)
        assertTrue(store.getPinnedApps().isEmpty())

        // This PC, a built-in entry without a package.
        page.fragmentPinnedBinding.secondRecycler.row(0).performLongClick()
        // Removing This PC leaves one stored entry. The adapter count of 4 is that entry plus the
        // three recent apps.
        startMenu.popupView(R.id.removeFromListContainer).performClick()
        assertEquals(listOf("Explore features"), store.getRecommendedApps().map { it.artist })
        assertEquals(4, page.recommendedActionsAdapter.itemCount)
    }

    @Test
    fun allAppsGridMenuPinsToStartAndRemovesFromDesktop() {
        // Page 1 is the all-apps page, which shows a grid by default.
        val startMenu = openStartMenu(1)
        val grid = startMenu.allAppsPage().appsBinding.recyclerView
        // The grid is sorted by label, so it reads Mail, Maps, Notes, unlike the install order
        // Mail, Notes, Maps.
        assertEquals(listOf("Mail", "Maps", "Notes"), (grid.adapter as AllAppsAdapter).appItems.map { it.label })
        // Row 2 is Notes. The long press opens its popup without launching the app.
        grid.row(2).longPress()
        assertTrue(started().isEmpty())
        startMenu.popupView(R.id.pinToStartContainer).performClick()
        // Pinning appends to the list: Maps stays first and Notes follows it.
        assertEquals(listOf("com.example.maps", "com.example.notes"), store.getPinnedApps().map { it.packageName })

        // A shortcut whose stored label is not the app's current label.
        desktop.saveItems(arrayListOf(LauncherItem(1, 3, "Old notes", "com.example.notes")))
        grid.row(2).longPress()
        startMenu.popupView(R.id.removeFromDesktopContainer).performClick()
        assertTrue(desktopPackages().isEmpty())
    }

    @Test
    fun anInstalledAppReachesTheOpenAllAppsPage() {
        val grid = openStartMenu(1).allAppsPage().appsBinding.recyclerView
        // Zoom is installed after the grid exists. The open page can learn of it only through the
        // PACKAGE_ADDED broadcast and the idle that follows, since no reload is called.
        TestApps.install("com.example.zoom", "Zoom")
        TestApps.context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.example.zoom")))
        idle()
        // Zoom sorts after Notes, so it appears last.
        assertEquals(listOf("Mail", "Maps", "Notes", "Zoom"), (grid.adapter as AllAppsAdapter).appItems.map { it.label })
    }

    @Test
    fun allAppsListGroupsByLetter() {
        // The List style is saved before the activity is built, which gives the all-apps page a
        // GroupedAppsAdapter instead of the grid.
        LauncherSettings(TestApps.context).putStringByResId(R.string.START_MENU_ALL_APPS_VIEW_STYLE, "List")
        val list = openStartMenu(1).allAppsPage().appsBinding.recyclerView
        val grouped = list.adapter as GroupedAppsAdapter
        // Mail and Maps share the M section, and Notes has the N section.
        assertEquals(listOf("M", "N"), grouped.sectionKeys)
        assertEquals(listOf("Mail", "Maps"), grouped.sectionValues[0].map { it.label })
        // 5 matches two section keys plus three apps.
        assertEquals(5, grouped.itemCount)
    }

    @Test
    fun powerAccountAndFolderButtons() {
        val startMenu = openStartMenu(0)
        val bar = startMenu.startMenuActivityBinding
        // The right icon opens the power popup. Its Shut down entry only shows a toast.
        bar.rightIcon.performClick()
        startMenu.popupView(R.id.shutDownContainer).performClick()
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast())

        // The title opens a popup whose Lock entry starts the IAP activity.
        bar.titleText.performClick()
        startMenu.popupView(R.id.lockContainer).performClick()
        assertEquals(IAP::class.java.name, started().single().component!!.className)

        // addIcon starts ThisPC with FOLDER set to Documents, the same extra that ThisPCTest's
        // Documents test builds by hand.
        bar.addIcon.performClick()
        val documents = started().single()
        assertEquals(ThisPC::class.java.name, documents.component!!.className)
        assertEquals("Documents", documents.getStringExtra("FOLDER"))
    }
}
