/*
 * Opens ThisPC the ways its callers do: with a FOLDERS intent naming a place, with the PATH intent
 * built by ThisPCRobot.open, with no extras for the home list, and with the intent a desktop group
 * starts. The checks cover the storage access request, moving through folders by double tap, the
 * up button and the breadcrumbs, icon colours, the rebuild after a media broadcast, opening a
 * file, desktop groups, the landscape quick-access sidebar and the window buttons. setUp grants
 * storage access before every test, and one test withdraws it before it builds the activity.
 */
package com.prilazo.windix11launcherr22.thispc

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.launcher.TestApps
import app.launcher.setup.LauncherDataInitializer
import app.launcher.storage.DesktopItemStore
import app.launcher.storage.LauncherDataStore
import app.model.NamedPath
import app.model.LauncherItem
import app.ui.LauncherActions
import app.ui.StoragePaths
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.search.Search
import com.prilazo.windix11launcherr22.thispc.ThisPCRobot.doubleTap
import com.prilazo.windix11launcherr22.thispc.ThisPCRobot.folder
import com.prilazo.windix11launcherr22.thispc.ThisPCRobot.idle
import com.prilazo.windix11launcherr22.thispc.ThisPCRobot.names
import com.prilazo.windix11launcherr22.thispc.ThisPCRobot.open
import com.prilazo.windix11launcherr22.thispc.ThisPCRobot.row
import com.prilazo.windix11launcherr22.thispc.ThisPCRobot.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.io.File
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** This PC as its callers open it: by intent, behind the storage gate, on its home list or a folder. */
@RunWith(RobolectricTestRunner::class)
class ThisPCTest {

    @Before
    fun setUp() = ThisPCRobot.prepare()

    @Test
    fun startMenuDocumentsIntentListsTheDocumentsFolder() {
        // The files go into documentsPath, the folder that the FOLDERS intent with Documents is
        // checked to open.
        val documents = File(StoragePaths.documentsPath)
        listOf("a.txt", "b.txt").forEach { File(documents, it).apply { parentFile!!.mkdirs() }.writeText(it) }
        File(documents, "sub").mkdirs()
        val intent = Intent(RuntimeEnvironment.getApplication(), ThisPC::class.java)
            .putExtra("TYPE", "FOLDERS").putExtra("FOLDER", "Documents")
        // The current directory is read straight after setup. names() runs its own idle before it
        // reads the rows.
        val thisPC = Robolectric.buildActivity(ThisPC::class.java, intent).setup().get()

        assertEquals(documents.path, thisPC.fileManager.getmCurrentDirectory()!!.path)
        assertEquals(listOf("a.txt", "b.txt", "sub"), names(thisPC).sorted())
        assertEquals(View.VISIBLE, thisPC.fileManager.visibility)
        // Three items: the two files plus the sub folder.
        assertTrue(thisPC.findViewById<TextView>(R.id.itemsCount).text.startsWith("3 items"))
    }

    @Test
    fun withoutStorageAccessItAsksForItThenBuildsTheViews() {
        // Calling prepare again with access denied overrides setUp's grant before the activity is
        // built.
        ThisPCRobot.prepare(grantAccess = false)
        val controller = Robolectric.buildActivity(ThisPC::class.java).setup()
        val asked = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.intent.action)
        // receiveResult below answers this request by the intent it was started with.
        assertEquals(122, asked.requestCode)

        // Access is granted again before the result is delivered, so the activity finds it when it
        // gets the result.
        ThisPCRobot.prepare()
        // The result code is 0, RESULT_CANCELED, yet the home list still appears, so the outcome
        // follows the granted access, not the result code.
        shadowOf(controller.get()).receiveResult(asked.intent, 0, null)
        idle()
        // The home list: the six folders, then the drives.
        assertEquals(View.VISIBLE, controller.get().findViewById<View>(R.id.expandableRecyclerViewDefaultHome).visibility)
    }

    @Test
    fun tappingAHomeFolderOpensIt() {
        // Downloads holds one file, so the list that opens can be checked exactly.
        val downloads = File(StoragePaths.downloadsPath).apply { mkdirs() }
        File(downloads, "x.txt").writeText("x")
        val thisPC = Robolectric.buildActivity(ThisPC::class.java).setup().get()
        idle()
        val home = thisPC.findViewById<RecyclerView>(R.id.expandableRecyclerViewDefaultHome)
        // Position 0 of the home list is the folders group, whose childView holds the folder rows.
        val folders = home.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.childView)
        // Desktop, Documents, Downloads, ...
        tap(folders.findViewHolderForAdapterPosition(2)!!.itemView)

        // Opening a folder hides the home list and shows the file list on the Downloads path.
        assertEquals(View.GONE, home.visibility)
        assertEquals(downloads.path, thisPC.fileManager.getmCurrentDirectory()!!.path)
        assertEquals(listOf("x.txt"), names(thisPC))
    }

    @Test
    fun doubleTapOpensAFolderOnceAndUpAndTheCrumbsGoBack() {
        // Creates top/one/two/deep.txt.
        val top = folder("top", "one/two/deep.txt")
        val thisPC = open(top)
        // A double tap on a folder row must go down one level, not two.
        doubleTap(row(thisPC, "one"))
        assertEquals(File(top, "one").path, thisPC.fileManager.getmCurrentDirectory()!!.path)
        doubleTap(row(thisPC, "two"))
        assertEquals(listOf("deep.txt"), names(thisPC))

        // Up goes from two back to one.
        thisPC.findViewById<View>(R.id.upBtn).performClick()
        assertEquals(File(top, "one").path, thisPC.fileManager.getmCurrentDirectory()!!.path)

        // Crumbs: This PC > top > one; tapping "top" goes back there.
        val crumbs = thisPC.findViewById<RecyclerView>(R.id.navigationScrumView)
        idle()
        crumbs.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(top.path, thisPC.fileManager.getmCurrentDirectory()!!.path)
        // Up stops at the folder This PC was opened on.
        thisPC.findViewById<View>(R.id.upBtn).performClick()
        assertEquals(top.path, thisPC.fileManager.getmCurrentDirectory()!!.path)
    }

    @Test
    fun eachFileIconTakesTheColourOfItsType() {
        val thisPC = open(folder("types", "a.pdf", "b.doc"))
        // Each icon's background is a GradientDrawable whose colour is compared with the colour
        // resource for the file type.
        fun colour(name: String) = (row(thisPC, name).findViewById<View>(R.id.icon).background as GradientDrawable).color!!.defaultColor
        assertEquals(thisPC.getColor(R.color.document_pdf_), colour("a.pdf"))
        assertEquals(thisPC.getColor(R.color.document_word_), colour("b.doc"))
    }

    @Test
    fun aMediaBroadcastRebuildsWithOneBottomBar() {
        val thisPC = open(folder("media", "a.txt"))
        // After the broadcast rebuilds the views, the bottom bar must hold one child, not one per
        // build.
        thisPC.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, android.net.Uri.parse("file:///mnt/usb")))
        idle()
        assertEquals(1, thisPC.findViewById<PCBottomBar>(R.id.bottomBar).childCount)
    }

    @Test
    fun doubleTapOnAFileOpensItOnce() {
        val thisPC = open(folder("notes", "n.txt"))
        // The double tap must give exactly one VIEW intent. The second nextStartedActivity is
        // null, so nothing else was started.
        doubleTap(row(thisPC, "n.txt"))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals(Intent.ACTION_VIEW, app.nextStartedActivity.action)
        assertEquals(null, app.nextStartedActivity)
    }

    @Test
    fun aDesktopGroupListsItsAppsAndATapLaunchesOne() {
        val app = RuntimeEnvironment.getApplication()
        TestApps.install("com.example.mail", "Mail")
        LauncherDataInitializer(app).initializeDefaults() // the desktop of the first start
        // A group named Group1 holding two apps. Only Mail is installed in this test.
        val group = LauncherItem.fromMap(linkedMapOf("Mail" to "com.example.mail", "Clock" to "com.example.clock"), "Group1")
        DesktopItemStore(app).addItem(group)
        // Handling the group starts an activity. That intent is taken from the application's queue
        // and used to build ThisPC.
        LauncherActions(app).handleLauncherItem(group)
        val thisPC = Robolectric.buildActivity(ThisPC::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        val rows = (0 until 2).map { thisPC.fileManager.findViewHolderForAdapterPosition(it)!!.itemView }
        // The rows read Clock, Mail, the reverse of the map's insertion order.
        assertEquals(listOf("Clock", "Mail"), rows.map { it.findViewById<TextView>(R.id.appLabel).text.toString() })
        // Row 1 is Mail, and clicking it starts that package.
        rows[1].performClick()
        assertEquals("com.example.mail", shadowOf(app).nextStartedActivity.component!!.packageName)
    }

    @Test
    fun theDesktopPlaceAfterSelectAllCopiesNoFiles() {
        val app = RuntimeEnvironment.getApplication()
        // initializeDefaults sets up the desktop data that the Desktop place shows.
        LauncherDataInitializer(app).initializeDefaults()
        val intent = Intent(app, ThisPC::class.java).putExtra("TYPE", "FOLDERS").putExtra("FOLDER", "Desktop")
        val thisPC = Robolectric.buildActivity(ThisPC::class.java, intent).setup().get()
        idle()
        thisPC.findViewById<View>(R.id.moreOptionsBtn).performClick()
        ThisPCRobot.clickInPopup(R.id.selectAll)
        // Select all picks at least one item on the Desktop place, yet copy must record no files.
        assertTrue(thisPC.userActions.adapter.getSelectedCount() > 0)
        thisPC.findViewById<View>(R.id.copyBtn).performClick()
        assertTrue(thisPC.userActions.copiedFiles.isEmpty())
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeSidebarOpensAQuickAccessPlaceAndRemovesIt() {
        val app = RuntimeEnvironment.getApplication()
        val docs = folder("pinned", "p.txt")
        // One quick-access entry, keyed by its path.
        LauncherDataStore(app).saveQuickAccessItems(HashMap(mapOf(docs.path to NamedPath("pinned", docs.path, 1L))))
        val thisPC = Robolectric.buildActivity(ThisPC::class.java).setup().get()
        idle()
        val sidebar = thisPC.findViewById<RecyclerView>(R.id.expandableRecyclerViewSidebar)
        // Group 0 of the sidebar holds the quick-access entries.
        val quick = sidebar.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.childView)
        quick.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Clicking the entry lists the pinned folder's one file.
        assertEquals(listOf("p.txt"), names(thisPC))

        // A long press on the same entry opens its menu. Removing it must empty the stored
        // quick-access map.
        quick.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        ThisPCRobot.clickInPopup(R.id.removeFromQuickAccess)
        assertTrue(LauncherDataStore(app).getQuickAccessItems().isEmpty())
    }

    @Test
    fun windowButtonsSearchAndClose() {
        val thisPC = open(folder("win", "w.txt"))
        // The search button starts Search, and the close button finishes This PC.
        thisPC.findViewById<View>(R.id.searchContainer).performClick()
        assertEquals(Search::class.java.name, shadowOf(thisPC).nextStartedActivity.component!!.className)
        thisPC.findViewById<View>(R.id.taskbarCloseBtn).performClick()
        assertTrue(thisPC.isFinishing)
    }
}
