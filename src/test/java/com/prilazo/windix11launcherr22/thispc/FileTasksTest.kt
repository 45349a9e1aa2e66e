/*
 * Exercises This PC's file jobs on real files in Robolectric's external storage: copy, cut and
 * paste, delete with and without the recycle bin, zip and unzip, sorting, and the properties
 * dialog. setUp builds a work tree whose files hold their own relative path as text, so reading a
 * pasted file shows which source it came from. ThisPCRobot prepares storage and access, runs the
 * io and main schedulers inline, and turns taps into touch events followed by looper idles, so
 * each assertion runs after the file work of the step before it.
 */
package com.prilazo.windix11launcherr22.thispc

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.ui.StoragePaths
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.recyclebin.RecycleBin
import com.prilazo.windix11launcherr22.thispc.ThisPCRobot.clickInDialog
import com.prilazo.windix11launcherr22.thispc.ThisPCRobot.clickInPopup
import com.prilazo.windix11launcherr22.thispc.ThisPCRobot.confirm
import com.prilazo.windix11launcherr22.thispc.ThisPCRobot.doubleTap
import com.prilazo.windix11launcherr22.thispc.ThisPCRobot.folder
import com.prilazo.windix11launcherr22.thispc.ThisPCRobot.idle
import com.prilazo.windix11launcherr22.thispc.ThisPCRobot.longPress
import com.prilazo.windix11launcherr22.thispc.ThisPCRobot.names
import com.prilazo.windix11launcherr22.thispc.ThisPCRobot.open
import com.prilazo.windix11launcherr22.thispc.ThisPCRobot.row
import com.prilazo.windix11launcherr22.thispc.ThisPCRobot.select
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.zip.ZipFile

/** The file jobs of This PC, from its toolbar and context menu, on folders the tests make. */
@RunWith(RobolectricTestRunner::class)
class FileTasksTest {

    /**
     * The root of the tree made in setUp: src holding a.txt and dir/inner.txt, and an empty dst.
     */
    private lateinit var work: File

    @Before
    fun setUp() {
        // prepare must run before folder(), because it creates the external storage directory and
        // registers its size.
        ThisPCRobot.prepare()
        work = folder("work", "src/a.txt", "src/dir/inner.txt", "dst/")
    }

    /**
     * Clicks a view by id, then drains the main looper, so work posted by the click is done before
     * the next step.
     */
    private fun click(thisPC: ThisPC, id: Int) {
        thisPC.findViewById<View>(id).performClick()
        idle()
    }

    /** Selects names in src, runs the toolbar button, then pastes into dst. */
    private fun pasteIntoDst(button: Int): ThisPC {
        val thisPC = open(work)
        doubleTap(row(thisPC, "src"))
        select(thisPC, "a.txt", "dir")
        click(thisPC, button)
        // Back returns from src to work, so dst can be opened from the same list.
        click(thisPC, R.id.backBtn)
        doubleTap(row(thisPC, "dst"))
        // Paste goes into the folder that is open now, which is dst.
        click(thisPC, R.id.pasteBtn)
        return thisPC
    }

    @Test
    fun copyPastesAFileAndAFolderAndKeepsTheSources() {
        val thisPC = pasteIntoDst(R.id.copyBtn)
        // dst/a.txt reads "src/a.txt", which proves it was copied from src.
        assertEquals("src/a.txt", File(work, "dst/a.txt").readText())
        assertEquals("src/dir/inner.txt", File(work, "dst/dir/inner.txt").readText())
        assertTrue(File(work, "src/a.txt").exists() && File(work, "src/dir/inner.txt").exists())
        // names() lists the folder that is open, which is dst after the paste.
        assertEquals(listOf("a.txt", "dir"), names(thisPC).sorted())
    }

    @Test
    fun copiedFilesOutlastAStorageBroadcast() {
        val thisPC = open(work)
        doubleTap(row(thisPC, "src"))
        select(thisPC, "a.txt")
        click(thisPC, R.id.copyBtn)
        // A storage broadcast sent between copy and paste must not clear what was copied.
        thisPC.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///mnt/usb")))
        idle()
        doubleTap(row(thisPC, "dst"))
        click(thisPC, R.id.pasteBtn)
        assertEquals("src/a.txt", File(work, "dst/a.txt").readText())
    }

    @Test
    fun cutPasteMovesAFileAndAFolder() {
        pasteIntoDst(R.id.cutBtn)
        assertTrue(File(work, "dst/a.txt").exists() && File(work, "dst/dir/inner.txt").exists())
        // Neither moved entry may remain in src.
        assertFalse(File(work, "src/a.txt").exists() || File(work, "src/dir").exists())
    }

    @Test
    fun copyingIntoAClashAddsCopyToTheName() {
        // dst already holds an a.txt with different content.
        File(work, "dst/a.txt").writeText("old")
        pasteIntoDst(R.id.copyBtn)
        assertEquals("old", File(work, "dst/a.txt").readText())
        // The copy gets _Copy before the extension, so a.txt becomes a_Copy.txt, and the old file
        // keeps its content.
        assertEquals("src/a.txt", File(work, "dst/a_Copy.txt").readText())
    }

    @Test
    fun deleteWithoutProDeletesPermanently() {
        val thisPC = open(File(work, "src"))
        select(thisPC, "a.txt", "dir")
        click(thisPC, R.id.deleteBtn)
        confirm()
        assertEquals(emptyList<String>(), File(work, "src").list()!!.toList())
        // recycleBinDir may not exist at all. Its null list counts as empty.
        assertEquals(emptyList<String>(), StoragePaths.recycleBinDir.list()?.toList() ?: emptyList<String>())
    }

    @Test
    fun recycledFilesWithTheSameNameComeBackToTheirFolders() {
        // Sets hasProLicense in the LauncherSettings preferences before any activity is built,
        // which is what sends deletes to the recycle bin in this test.
        RuntimeEnvironment.getApplication().getSharedPreferences("LauncherSettings", 0)
            .edit().putBoolean("hasProLicense", true).commit()
        // other/a.txt holds "a.txt" and src/a.txt holds "src/a.txt", so the two same-named files
        // can be told apart after the restore.
        val other = folder("other", "a.txt")
        for (dir in listOf(File(work, "src"), other)) {
            val thisPC = open(dir)
            select(thisPC, "a.txt")
            click(thisPC, R.id.deleteBtn)
            confirm()
            assertFalse(File(dir, "a.txt").exists())
        }
        // Two entries in the bin show that the second file did not overwrite the first.
        assertEquals(2, StoragePaths.recycleBinDir.list()!!.size)

        val recycleBin = Robolectric.buildActivity(RecycleBin::class.java).setup().get()
        idle()
        // Restore all asks for confirmation first, and confirm() accepts it.
        recycleBin.findViewById<View>(R.id.restoreAllContainer).performClick()
        idle()
        confirm()
        assertEquals("src/a.txt", File(work, "src/a.txt").readText())
        assertEquals("a.txt", File(other, "a.txt").readText())
        // Once both files are back, the bin is empty.
        assertEquals(0, StoragePaths.recycleBinDir.list()!!.size)
    }

    @Test
    fun addToZipThenUnzipToTheSameName() {
        val thisPC = open(File(work, "src"))
        longPress(row(thisPC, "dir"))
        // Adding with the default name writes dir.zip next to dir, with its entries under dir/.
        clickInPopup(R.id.addToArchieveWithDefaultNameOption)
        ZipFile(File(work, "src/dir.zip")).use { zip ->
            assertEquals("src/dir/inner.txt", zip.getInputStream(zip.getEntry("dir/inner.txt")).reader().readText())
        }

        // The source folder is deleted, so the unzip output can only come from the archive.
        File(work, "src/dir").deleteRecursively()
        longPress(row(thisPC, "dir.zip"))
        clickInPopup(R.id.unzipToSameNameOption)
        // Unzipping to the same name makes a folder called dir and extracts the entry
        // dir/inner.txt inside it, which gives src/dir/dir/inner.txt.
        assertEquals("src/dir/inner.txt", File(work, "src/dir/dir/inner.txt").readText())
    }

    @Test
    fun sortBySizeDescending() {
        val dir = folder("sizes", "m.txt", "small", "z.txt")
        // Sizes: z.txt is 500 bytes, m.txt is 5 bytes (its own name) and small is 1 byte, so
        // sorting by size, descending, gives z.txt, m.txt, small.
        File(dir, "small").writeText("1")
        File(dir, "z.txt").writeText("1".repeat(500))
        val thisPC = open(dir)
        // The sort key and the direction are picked in two separate openings of the sort menu.
        click(thisPC, R.id.sortBtnBtn)
        clickInPopup(R.id.size)
        click(thisPC, R.id.sortBtnBtn)
        clickInPopup(R.id.descending)
        assertEquals(listOf("z.txt", "m.txt", "small"), names(thisPC))
    }

    @Test
    fun propertiesOfAFile() {
        // The file is five bytes, so the size text must start with 5.
        File(work, "src/a.txt").writeText("12345")
        val thisPC = open(File(work, "src"))
        select(thisPC, "a.txt")
        click(thisPC, R.id.moreOptionsBtn)
        clickInPopup(R.id.properties)
        val dialog = ShadowDialog.getLatestDialog()
        // The size text appears later than the dialog, so waitFor pumps the looper until it is
        // filled in.
        ThisPCRobot.waitFor { dialog.findViewById<TextView>(R.id.currentFileSize).text.isNotEmpty() }
        assertEquals("a.txt", dialog.findViewById<EditText>(R.id.currentFileNameET).text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.currentFileSize).text.startsWith("5"))
        assertFalse(dialog.findViewById<CheckBox>(R.id.currentFileReadOnlyCB).isChecked)

        // Tapping the details title switches the dialog from the general view to the details view.
        dialog.findViewById<View>(R.id.detailsViewTitle).performClick()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.detailsView).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.generalView).visibility)

        // Apply renames the file to the edited name.
        dialog.findViewById<EditText>(R.id.currentFileNameET).setText("c.txt")
        // Apply renames the file inside the same folder, and the content 12345 moves with it.
        dialog.findViewById<View>(R.id.applyDialog).performClick()
        idle()
        assertEquals("12345", File(work, "src/c.txt").readText())
    }
}
