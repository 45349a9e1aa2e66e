/*
 * Opens the Search activity on a chosen pager item, after installing two apps and adding two media
 * store files. Text is then typed into the search box, and the Apps, All and Documents tabs are
 * checked for filtering, launching, opening a file and the long-press app menu. For the whole
 * class the io scheduler is replaced by a trampoline, so loads run at once on the calling thread.
 * Each text change is followed by a second of looper time before results are read. Tabs are
 * located by the searchType of their SearchFragment, not by pager position.
 */
package com.prilazo.windix11launcherr22.search

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.launcher.SearchFragment
import app.launcher.SearchMenuAdapter
import app.launcher.SectionedSearchAdapter
import app.launcher.TestApps
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings
import app.model.AppInfo
import com.prilazo.win11xlauncher.release.R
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
import java.time.Duration

/**
 * The search screen as the start menu's search box opens it: seven tabs over the installed apps,
 * the media store's files and the system settings; typed text filters every tab.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    companion object {
        /**
         * With the trampoline, every io-scheduled load runs synchronously, so results are ready
         * after idling. restoreSchedulers resets the plugins so other test classes run with the
         * normal schedulers.
         */
        @JvmStatic @BeforeClass
        fun runLoadsInPlace() { RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() } }

        @JvmStatic @AfterClass
        fun restoreSchedulers() = RxJavaPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun openSearch(page: Int?): Search {
        TestApps.install("com.example.mail", "Mail")
        TestApps.install("com.example.maps", "Maps")
        // reloadApps makes the launcher pick up both installs. The media store gets one document
        // and one music file, and both names contain "mail".
        TestApps.reloadApps()
        TestApps.mediaStore("/sdcard/Documents/Mailing list.pdf", "/sdcard/Music/Mail song.mp3")
        val intent = Intent(TestApps.context, Search::class.java)
        // Without incomingPage the pager stays on item 0, as allTabGroupsResultsAndOpensASetting
        // checks.
        if (page != null) intent.putExtra("incomingPage", page)
        val search = Robolectric.buildActivity(Search::class.java, intent).setup().get()
        idle()
        return search
    }

    private fun Search.type(text: String) {
        searchMenuBinding.searchEditText.setText(text)
        idle()
    }

    /**
     * first throws NoSuchElementException if no SearchFragment has that searchType.
     */
    private fun Search.results(tab: String): RecyclerView =
        supportFragmentManager.fragments.filterIsInstance<SearchFragment>().first { it.searchType == tab }.searchBinding.itemList

    @Test
    fun appsTabFindsAnAppAndLaunchesIt() {
        val search = openSearch(1)
        // The tab list holds seven entries, and incomingPage 1 lands on pager item 1.
        assertEquals(7, search.searchMenuBinding.appList.adapter!!.itemCount)
        assertEquals(1, search.searchMenuBinding.pager.currentItem)

        // Matching ignores case: "MAI" finds Mail, and Maps is left out because it does not
        // contain "mai".
        search.type("MAI")
        val list = search.results("Apps")
        val adapter = list.adapter as SearchMenuAdapter
        assertEquals(listOf("Mail"), adapter.items.map { (it as AppInfo).label })
        assertTrue(search.searchMenuBinding.progressBar.visibility != android.view.View.VISIBLE)

        // Tapping the only result must start an activity in the Mail package.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("com.example.mail", shadowOf(search).nextStartedActivity.component!!.packageName)
    }

    @Test
    fun allTabGroupsResultsAndOpensASetting() {
        val search = openSearch(null)
        assertEquals(0, search.searchMenuBinding.pager.currentItem)

        search.type("wifi")
        val list = search.results("All")
        val adapter = list.adapter as SectionedSearchAdapter
        // Only a Settings section is found for "wifi". Clicking position 1 must both finish Search
        // and start the Wi-Fi IP settings action.
        assertEquals(listOf("Settings"), adapter.headers)
        assertEquals(3, adapter.itemCount)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(search.isFinishing)
        assertEquals("android.settings.WIFI_IP_SETTINGS", shadowOf(search).nextStartedActivity.action)
    }

    @Test
    fun allTabShowsTopAppsMostUsedFirstAndLaunchesOne() {
        // Mail is saved with 1 as its last argument and Maps with 4. The top list is expected to
        // show Maps first.
        LauncherDataStore(TestApps.context).saveMostUsedApps(arrayListOf(
            app.model.PackageEntry("Mail", "com.example.mail", null, 1), app.model.PackageEntry("Maps", "com.example.maps", null, 4)))
        val search = openSearch(null)
        val top = search.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().first { it.searchType == "All" }.searchBinding.firstList
        // measure(0, 0) passes unspecified specs; the 1000 by 1000 layout then binds the first
        // holder so it can be clicked.
        top.measure(0, 0); top.layout(0, 0, 1000, 1000)
        assertEquals(listOf("Maps", "Mail"), (top.adapter as app.launcher.RecentAppsAdapter).items.map { (it as app.model.PackageEntry).name })
        top.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(search.isFinishing)
        assertEquals("com.example.maps", shadowOf(search).nextStartedActivity.component!!.packageName)
    }

    @Test
    fun documentsTabOpensTheFileAndAppMenuPinsToStartAndTaskbar() {
        val search = openSearch(2)
        search.type("mailing")
        val documents = search.results("Documents")
        // Only the PDF matches "mailing". Opening it starts ACTION_VIEW with a content URI under
        // the app's provider authority, and the file's path sits at the end of the URI path.
        assertEquals(1, documents.adapter!!.itemCount)
        documents.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(search).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("com.prilazo.windix11launcherr22.provider", open.data!!.authority)
        assertTrue(open.data!!.path!!.endsWith("/sdcard/Documents/Mailing list.pdf"))

        // "ma" matches both apps, so the menu helper below addresses Mail at position 0 and Maps
        // at position 1.
        search.type("ma")
        val apps = search.results("Apps")
        // Long-presses one result, clicks one row of its popup menu and checks that the menu
        // closes after the click.
        fun menuRow(position: Int, row: Int) {
            apps.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
            val menu = shadowOf(search.application).latestPopupWindow!!
            menu.contentView.findViewById<android.view.View>(row).performClick()
            assertTrue(!menu.isShowing)
        }
        menuRow(0, R.id.pinToStartContainer)
        val store = LauncherDataStore(TestApps.context)
        // Pinning to Start stores only Mail.
        assertEquals(listOf("com.example.mail"), store.getPinnedApps().map { it.packageName })
        // pin both results to the taskbar, then unpin the first
        menuRow(0, R.id.pinToTaskbarContainer)
        menuRow(1, R.id.pinToTaskbarContainer)
        menuRow(0, R.id.unpinFromTaskbarContainer)
        // After both apps are pinned and Mail is unpinned, only Maps is left. The count stored
        // under TASKBAR_ITEMS_COUNT must read 6; 5 is only the fallback used when nothing is
        // stored.
        assertEquals(listOf("com.example.maps"), store.getTaskbarItems().map { it.packageName })
        assertEquals(6, LauncherSettings(TestApps.context).getIntByResId(R.string.TASKBAR_ITEMS_COUNT, 5))
        // Mail is no longer on the taskbar, so a second unpin changes nothing.
        menuRow(0, R.id.unpinFromTaskbarContainer)
        assertEquals(6, LauncherSettings(TestApps.context).getIntByResId(R.string.TASKBAR_ITEMS_COUNT, 5))
    }
}
