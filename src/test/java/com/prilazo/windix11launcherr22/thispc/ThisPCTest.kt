package com.prilazo.windix11launcherr22.thispc

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.ui.StoragePaths
import com.prilazo.win11xlauncher.release.R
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

/** This PC as its callers open it: by intent, behind the storage gate, on its home list or a folder. */
@RunWith(RobolectricTestRunner::class)
class ThisPCTest {

    @Before
    fun setUp() = ThisPCRobot.prepare()

    @Test
    fun startMenuDocumentsIntentListsTheDocumentsFolder() {
        val documents = File(StoragePaths.documentsPath)
        listOf("a.txt", "b.txt").forEach { File(documents, it).apply { parentFile!!.mkdirs() }.writeText(it) }
        File(documents, "sub").mkdirs()
        val intent = Intent(RuntimeEnvironment.getApplication(), ThisPC::class.java)
            .putExtra("TYPE", "FOLDERS").putExtra("FOLDER", "Documents")
        val thisPC = Robolectric.buildActivity(ThisPC::class.java, intent).setup().get()

        assertEquals(documents.path, thisPC.fileManager.getmCurrentDirectory()!!.path)
        assertEquals(listOf("a.txt", "b.txt", "sub"), names(thisPC).sorted())
        assertEquals(View.VISIBLE, thisPC.fileManager.visibility)
        assertTrue(thisPC.findViewById<TextView>(R.id.itemsCount).text.startsWith("3 items"))
    }

    @Test
    fun withoutStorageAccessItAsksForItThenBuildsTheViews() {
        ThisPCRobot.prepare(grantAccess = false)
        val controller = Robolectric.buildActivity(ThisPC::class.java).setup()
        val asked = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.intent.action)
        assertEquals(122, asked.requestCode)

        ThisPCRobot.prepare()
        shadowOf(controller.get()).receiveResult(asked.intent, 0, null)
        idle()
        // The home list: the six folders, then the drives.
        assertEquals(View.VISIBLE, controller.get().findViewById<View>(R.id.expandableRecyclerViewDefaultHome).visibility)
    }

    @Test
    fun tappingAHomeFolderOpensIt() {
        val downloads = File(StoragePaths.downloadsPath).apply { mkdirs() }
        File(downloads, "x.txt").writeText("x")
        val thisPC = Robolectric.buildActivity(ThisPC::class.java).setup().get()
        idle()
        val home = thisPC.findViewById<RecyclerView>(R.id.expandableRecyclerViewDefaultHome)
        val folders = home.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.childView)
        // Desktop, Documents, Downloads, ...
        tap(folders.findViewHolderForAdapterPosition(2)!!.itemView)

        assertEquals(View.GONE, home.visibility)
        assertEquals(downloads.path, thisPC.fileManager.getmCurrentDirectory()!!.path)
        assertEquals(listOf("x.txt"), names(thisPC))
    }

    @Test
    fun doubleTapOpensAFolderOnceAndUpAndTheCrumbsGoBack() {
        val top = folder("top", "one/two/deep.txt")
        val thisPC = open(top)
        doubleTap(row(thisPC, "one"))
        assertEquals(File(top, "one").path, thisPC.fileManager.getmCurrentDirectory()!!.path)
        doubleTap(row(thisPC, "two"))
        assertEquals(listOf("deep.txt"), names(thisPC))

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
    fun aMediaBroadcastRebuildsWithOneBottomBar() {
        val thisPC = open(folder("media", "a.txt"))
        thisPC.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, android.net.Uri.parse("file:///mnt/usb")))
        idle()
        assertEquals(1, thisPC.findViewById<PCBottomBar>(R.id.bottomBar).childCount)
    }
}
