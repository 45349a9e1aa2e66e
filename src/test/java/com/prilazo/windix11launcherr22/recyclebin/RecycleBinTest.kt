/*
 * Drives the recycle bin screen end to end under Robolectric. Files reach
 * StoragePaths.recycleBinDir by being deleted from a This PC screen, and the bin is then opened
 * through LauncherActions, as the desktop item does. Its rows, toolbar buttons, sidebar, popups
 * and dialogs are then exercised. The @Before step sets the pro license flag, empties the bin
 * directory and writes two known files into a fresh temporary folder. As a result every test
 * starts from the same state. Work that completes outside the main looper is awaited by waitFor,
 * which sleeps between checks and idles the looper so posted callbacks run.
 */
package com.prilazo.windix11launcherr22.recyclebin

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings
import app.model.FileEntry2
import app.model.NamedPath
import app.pcview.PinnedItem
import app.recyclebin.ui.RecycleBinPropertiesDialog
import app.ui.LauncherActions
import app.ui.StoragePaths
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.iap.IAP
import com.prilazo.windix11launcherr22.search.Search
import com.prilazo.windix11launcherr22.thispc.ThisPC
import com.prilazo.windix11launcherr22.thispc.ThisPCRobot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.HashMap

/** The recycle bin, reached as a pro user from the desktop item, with files deleted to it from This PC. */
@RunWith(RobolectricTestRunner::class)
class RecycleBinTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Assigned in proUserWithAFolder; it holds a.txt with one byte and b.txt with two.
     */
    private lateinit var dir: File

    @Before
    fun proUserWithAFolder() {
        ThisPCRobot.prepare()
        LauncherSettings(app).putBoolean2("hasProLicense", true)
        // The bin directory is not inside the temporary folder and is shared by all tests, so it
        // is emptied here. Otherwise files left behind by an earlier test would appear in
        // binNames.
        StoragePaths.recycleBinDir.deleteRecursively()
        dir = tmp.newFolder("docs")
        File(dir, "a.txt").writeText("a")
        File(dir, "b.txt").writeText("bb")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun waitFor(done: () -> Boolean) {
        // Polls up to 300 times, 10 ms apart, which is about three seconds in all. It idles the
        // main looper after each sleep so that results posted back to it are handled. The final
        // assert turns a timeout into a failure with a message.
        repeat(300) { if (done()) return; Thread.sleep(10); idle() }
        assertTrue("task did not finish", done())
    }

    /** Deletes the named files in This PC; a pro user's delete moves them to the bin. */
    private fun deleteToBin(vararg names: String) {
        // Opens This PC on the docs folder as a PATH item, so the file list it shows is read from
        // dir.
        val intent = Intent(app, ThisPC::class.java).putExtra("TYPE", "PATH").putExtra("PCBaseItem", PinnedItem("docs", 0, dir.path))
        val pc = Robolectric.buildActivity(ThisPC::class.java, intent).setup().get()
        idle()
        val list = pc.fileManager.fileList!!.map { it.name }
        // Selection works by position in the file manager's list, so each name is first mapped to
        // its index; indexOf gives -1 for a name that is not listed.
        names.forEach { pc.userActions.adapter.toggleSelection(list.indexOf(it)) }
        // confirmDelete only asks first; pressing the positive button of the latest dialog is what
        // starts the move.
        pc.userActions.confirmDelete()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Done once every named file exists in the bin directory under its own name.
        waitFor { names.all { File(StoragePaths.recycleBinDir, it).exists() } }
    }

    /** Opens the bin the way the desktop item does. */
    private fun openBin(): RecycleBin {
        LauncherActions(app).openRecycleBin()
        // openRecycleBin starts an activity instead of returning one, so the recorded intent is
        // taken from the shadow application to build the bin. One second of looper time then lets
        // its listing load.
        val bin = Robolectric.buildActivity(RecycleBin::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return bin
    }

    /**
     * Entries of the bin's adapter in display order; the cast expects every item to be a
     * FileEntry2.
     */
    private fun binNames(bin: RecycleBin) = bin.fileManager.fmAdapter!!.items.map { (it as FileEntry2).name }

    /**
     * RecyclerView creates view holders only after a measure and layout pass. A 1080 by 1920 area
     * leaves room for the few rows these tests look up.
     */
    private fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /** Taps a bin row; the tap is confirmed once no second tap follows. */
    private fun tap(bin: RecycleBin, name: String) {
        val list = bin.fileManager
        layout(list)
        val row = list.findViewHolderForAdapterPosition(binNames(bin).indexOf(name))!!.itemView
        val t = SystemClock.uptimeMillis()
        // The down and up events share the start time t and are 50 ms apart, which makes one short
        // tap at point 5,5 of the row.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        // One second of looper time outlasts the wait for a second tap, so the single tap has
        // taken effect before the caller checks the selection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Clicks a view by id and accepts the confirmation it opens; the latest dialog is expected to
     * be an AppCompat AlertDialog.
     */
    private fun clickAndConfirm(bin: RecycleBin, id: Int) {
        bin.findViewById<View>(id).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun theBinIsProOnly() {
        // With the license flag cleared, opening the bin starts the IAP purchase screen instead of
        // RecycleBin.
        LauncherSettings(app).putBoolean2("hasProLicense", false)
        LauncherActions(app).openRecycleBin()
        assertEquals(IAP::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun deleteToTheBinThenRestoreSelected() {
        deleteToBin("a.txt", "b.txt")
        val bin = openBin()
        assertEquals(listOf("a.txt", "b.txt"), binNames(bin))
        tap(bin, "a.txt")
        // One tap on a.txt must select exactly one row.
        assertEquals(1, bin.fileManager.fmAdapter!!.getSelectedCount())
        // Restoring acts only on the selection: a.txt returns to docs, while the unselected b.txt
        // does not reappear there.
        clickAndConfirm(bin, R.id.restoreSelectedContainer)
        waitFor { File(dir, "a.txt").exists() }
        assertFalse(File(dir, "b.txt").exists())
    }

    @Test
    fun emptyTheBinDeletesForGood() {
        deleteToBin("a.txt")
        // Emptying removes the files for good. listFiles gives null or an empty array once nothing
        // is left, and the file is still absent from docs, so nothing was restored on the way.
        clickAndConfirm(openBin(), R.id.emptyRBContainer)
        waitFor { StoragePaths.recycleBinDir.listFiles().isNullOrEmpty() }
        assertFalse(File(dir, "a.txt").exists())
    }

    @Test
    fun backFirstClearsTheSelectionThenCloses() {
        deleteToBin("a.txt")
        val bin = openBin()
        tap(bin, "a.txt")
        // The first back press only clears the selection and leaves the activity running; the
        // second one finishes it.
        bin.onBackPressed()
        assertEquals(0, bin.fileManager.fmAdapter!!.getSelectedCount())
        assertFalse(bin.isFinishing)
        bin.onBackPressed()
        assertTrue(bin.isFinishing)
    }

    @Test
    fun backWhileWaitingForStorageAccessCloses() {
        // Storage access is withheld, and the bin is built from a plain intent rather than the
        // launcher's. Back must still finish the activity in this state.
        ThisPCRobot.prepare(grantAccess = false)
        val bin = Robolectric.buildActivity(RecycleBin::class.java).setup().get()
        bin.onBackPressed()
        assertTrue(bin.isFinishing)
    }

    @Test
    fun sidebarFolderOpensThisPc() {
        val bin = openBin()
        val sidebar = bin.findViewById<RecyclerView>(R.id.expandableRecyclerViewSidebar)
        layout(sidebar)
        // Sidebar position 1 is a group holding its own childView list. The assertions expect the
        // second child of that group to start This PC with FOLDER set to Documents and to finish
        // the bin.
        val group = sidebar.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.childView)
        layout(group)
        group.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ThisPC::class.java.name, intent.component!!.className)
        assertEquals("Documents", intent.getStringExtra("FOLDER"))
        assertTrue(bin.isFinishing)
    }

    @Test
    fun removeFromQuickAccess() {
        // Stores a single quick access entry keyed by the folder path. The lookups below expect it
        // as the first child of the first sidebar group.
        LauncherDataStore(app).saveQuickAccessItems(HashMap(mapOf(dir.path to NamedPath("docs", dir.path, 1L))))
        val bin = openBin()
        val sidebar = bin.findViewById<RecyclerView>(R.id.expandableRecyclerViewSidebar)
        layout(sidebar)
        val group = sidebar.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.childView)
        layout(group)
        // A long press opens a popup; its remove row must delete the entry from the stored quick
        // access map and leave it empty.
        group.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.removeFromQuickAccess).performClick()
        assertTrue(LauncherDataStore(app).getQuickAccessItems().isEmpty())
    }

    @Test
    fun propertiesOkSavesTheDeleteSettingsAndCloseOnlyCloses() {
        val bin = openBin()
        bin.findViewById<View>(R.id.recycleBinMoreOptionsBtn).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.properties).performClick()
        val dialog = ShadowDialog.getLatestDialog() as RecycleBinPropertiesDialog
        // Ticking the permanent-delete box and pressing OK must store isDeletePermanentlySelected
        // as true and dismiss the dialog.
        dialog.findViewById<CheckBox>(R.id.prefDeleteFilesPermanentlyCheckbox).performClick()
        dialog.findViewById<View>(R.id.OKDialog).performClick()
        assertTrue(LauncherSettings(app).getBoolean2("isDeletePermanentlySelected", false))
        assertFalse(dialog.isShowing)

        bin.findViewById<View>(R.id.recycleBinMoreOptionsBtn).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.properties).performClick()
        val second = ShadowDialog.getLatestDialog() as RecycleBinPropertiesDialog
        // In the second dialog the confirmation box is toggled but Close is pressed. The read
        // below uses true as its default, so it passes as long as false was not stored.
        second.findViewById<CheckBox>(R.id.deleteConfirmationCheckbox).performClick()
        second.findViewById<View>(R.id.closeDialog).performClick()
        assertFalse(second.isShowing)
        assertTrue(LauncherSettings(app).getBoolean2("isDeleteConfirmationShown", true))
    }

    @Test
    fun panelWidthSeekBarResizesTheSidebar() {
        val bin = openBin()
        bin.findViewById<View>(R.id.quickAccessPanelWidthTV).performClick()
        val bar = ShadowDialog.getLatestDialog().findViewById<SeekBar>(R.id.QuickAccessWidthSelectorDialogSeekbar)
        // The listener is called directly with progress 50 and fromUser set to true, as a drag
        // would.
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 50, true)
        val screen = bin.resources.displayMetrics.widthPixels
        // The expected width uses integer division before multiplying. For a 1080-pixel screen
        // that is 1080 / 100 = 10, times 50 = 500, not 540.
        assertEquals(screen / 100 * 50, bin.findViewById<View>(R.id.expandableRecyclerViewSidebar).layoutParams.width)
    }

    @Test
    fun windowButtonsSearchBackAndClose() {
        val bin = openBin()
        bin.findViewById<View>(R.id.searchContainer).performClick()
        assertEquals(Search::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The back button finishes this bin, so a second bin is opened to check the taskbar close
        // button on its own.
        bin.findViewById<View>(R.id.backBtn).performClick()
        assertTrue(bin.isFinishing)
        val second = openBin()
        second.findViewById<View>(R.id.taskbarCloseBtn).performClick()
        assertTrue(second.isFinishing)
    }
}
