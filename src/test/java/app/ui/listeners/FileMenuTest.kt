/*
 * Robolectric tests of the ThisPC file manager, opened on a temporary "docs" folder. The folder
 * holds b.txt (4 bytes), a.log (1 byte), a sub folder, .hidden, and z.zip with one entry. Each
 * test reaches its action the way a user does: a long press on a row opens the context menu, and
 * toolbar buttons open popup rows and text dialogs that answer fills in. File tasks run off the
 * main thread, so waitFor polls while idling the main looper. c stands for pc.userActions, whose
 * launcherSettings holds the stored choices.
 */
package app.ui.listeners

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings
import app.pcview.PinnedItem
import app.properties.PropertiesDialog
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.iap.IAP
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

/** This PC opened on a temporary folder; each test runs one menu action as the user reaches it. */
@RunWith(RobolectricTestRunner::class)
class FileMenuTest {
    /**
     * JUnit creates the folder anew for each test and deletes it afterwards, so tests share no
     * files.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var dir: File
    private lateinit var pc: ThisPC
    private val c get() = pc.userActions

    @Before
    fun openFolder() {
        ThisPCRobot.prepare()
        // accepted at the first start; otherwise the licence dialog comes up 200 ms in, over the one a test answers
        LauncherSettings(app).putBoolean2("hasAcceptedEULA", true)
        dir = tmp.newFolder("docs")
        File(dir, "b.txt").writeText("bbbb")
        File(dir, "a.log").writeText("a")
        File(dir, "sub").mkdir()
        File(dir, ".hidden").writeText("h")
        // inner.txt holds one byte, so an extracted copy with a length above zero means extraction
        // finished.
        ZipOutputStream(File(dir, "z.zip").outputStream()).use { it.putNextEntry(ZipEntry("inner.txt")); it.write(1) }
        // TYPE "PATH" together with a PinnedItem carrying the folder's path opens ThisPC on that
        // folder.
        val intent = Intent(app, ThisPC::class.java).putExtra("TYPE", "PATH").putExtra("PCBaseItem", PinnedItem("docs", 0, dir.path))
        pc = Robolectric.buildActivity(ThisPC::class.java, intent).setup().get()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * The names in the order the file list currently shows them.
     */
    private fun names() = pc.fileManager.fileList!!.map { it.name }

    /** Waits for a file task, which works off the main thread. */
    private fun waitFor(done: () -> Boolean) {
        // Polls up to 300 times with a 10 ms sleep and an idle each round, so results that the
        // worker posts to the main thread get delivered; the final assert fails with a message if
        // the task never finishes.
        repeat(300) { if (done()) return; Thread.sleep(10); idle() }
        assertTrue("task did not finish", done())
    }

    /** Long-presses the row of name and clicks the context-menu entry id. */
    private fun menu(name: String, id: Int) {
        val list = pc.fileManager
        // The list must be laid out before findViewHolderForAdapterPosition returns a row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Assumes that adapter positions follow the order of fileList.
        val row = list.findViewHolderForAdapterPosition(names().indexOf(name))!!.itemView
        val t = SystemClock.uptimeMillis()
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // One second of idle lets the long-press callback open the context menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // CANCEL ends the gesture without a click, so the row is not opened as well.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_CANCEL, 5f, 5f, 0))
        popupClick(id)
    }

    private fun popupClick(id: Int) {
        // Context menus and submenus each open a new popup, so the latest one holds the row being
        // clicked.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(id).performClick()
        idle()
    }

    private fun toolbar(id: Int) {
        pc.findViewById<View>(id).performClick()
        idle()
    }

    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Types into the open text dialog (dialog_text_input or dialog_get_user_input) and presses OK. */
    private fun answer(text: String) {
        val dialog = ShadowDialog.getLatestDialog()
        // The two dialog layouts use different ids, and the elvis operator takes whichever one is
        // present.
        val edit = dialog.findViewById<EditText>(R.id.edittext) ?: dialog.findViewById(R.id.editText)
        edit.setText(text)
        (dialog.findViewById<View>(R.id.doneBtn) ?: dialog.findViewById(R.id.okButton)).performClick()
        idle()
    }

    @Test
    fun cutThenPasteMovesAndCopyThenPasteCopies() {
        // Cut, then paste inside sub, moves the file, so it must exist in sub and be gone from
        // docs.
        menu("b.txt", R.id.menuCut)
        c.fileManager.navigateTo(File(dir, "sub").path)
        toolbar(R.id.pasteBtn)
        waitFor { File(dir, "sub/b.txt").exists() && !File(dir, "b.txt").exists() }

        c.fileManager.navigateTo(dir.path)
        // Copy, then paste, must leave the original in place.
        menu("a.log", R.id.menuCopy)
        c.fileManager.navigateTo(File(dir, "sub").path)
        toolbar(R.id.pasteBtn)
        waitFor { File(dir, "sub/a.log").exists() }
        assertTrue(File(dir, "a.log").exists())
    }

    @Test
    fun renameKeepingTheExtensionRenamesAtOnce() {
        // Keeping the ".txt" extension renames without asking. The names are sorted before
        // comparing because the list order depends on the sort setting; .hidden is absent because
        // hidden files are not shown.
        menu("b.txt", R.id.menuRename)
        answer("c.txt")
        assertTrue(File(dir, "c.txt").exists())
        assertEquals(listOf("a.log", "c.txt", "sub", "z.zip").sorted(), names().sorted())
    }

    @Test
    fun toolbarShareAndRenameActOnTheSelection() {
        // The toolbar buttons act on the items selected in the adapter, not on a long-pressed row.
        c.adapter.toggleSelection(names().indexOf("b.txt"))
        toolbar(R.id.renameBtn)
        answer("c.txt")
        assertTrue(File(dir, "c.txt").exists())
        c.adapter.toggleSelection(names().indexOf("c.txt"))
        toolbar(R.id.shareBtn)
        // The share intent arrives wrapped in a chooser as its EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
    }

    @Test
    fun renameChangingTheExtensionAsksFirst() {
        menu("b.txt", R.id.menuRename)
        // A new extension only opens a confirmation, so b.txt is still there until its doneBtn is
        // clicked.
        answer("b.md")
        assertTrue(File(dir, "b.txt").exists())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.doneBtn).performClick()
        assertTrue(File(dir, "b.md").exists())
    }

    @Test
    fun shareSendsTheSelectedFile() {
        menu("b.txt", R.id.menuShare)
        val chooser = shadowOf(app).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        // Even a single file is sent with ACTION_SEND_MULTIPLE, carrying a list of one stream.
        assertEquals(1, send.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.size)
    }

    @Test
    fun deleteAsksWithTheSingularTextThenDeletesForGoodWithoutPro() {
        menu("b.txt", R.id.menuDelete)
        val dialog = latestAlert()
        // The message text must be the singular delete string.
        assertEquals(app.getString(R.string.delete_single_file_txt), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { !File(dir, "b.txt").exists() }
    }

    @Test
    fun openEntersAFolder() {
        menu("sub", R.id.menuOpen)
        assertEquals(File(dir, "sub"), c.fileManager.getmCurrentDirectory())
    }

    @Test
    fun openWithOffersAppsToViewTheFile() {
        menu("b.txt", R.id.menuOpenWith)
        val view = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The MIME type comes from the .txt extension, and the data URI ends with the file name.
        assertEquals("text/plain", view.type)
        assertTrue(view.data.toString().endsWith("b.txt"))
    }

    @Test
    fun openFolderWithSaysSoWhenNoAppCanBrowse() {
        menu("sub", R.id.menuOpenFolderWith)
        // No activity in the test environment handles the folder intent, so the toast is the only
        // result.
        assertEquals(app.getString(R.string.action_not_found__), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pinToQuickAccessStoresThePath() {
        menu("sub", R.id.menuPinToQuickAcsess)
        // Quick-access items are keyed by path.
        assertTrue(LauncherDataStore(app).getQuickAccessItems().containsKey(File(dir, "sub").path))
    }

    @Test
    fun unzipAndCompressAndEmailAreProOnly() {
        // Without hasProLicense, each of the three options starts the IAP activity instead of
        // doing its work.
        menu("z.zip", R.id.unzipOption)
        assertEquals(IAP::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        menu("b.txt", R.id.compressAndEmailOption)
        assertEquals(IAP::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        menu("b.txt", R.id.compressAndEmailWithDefaultNameOption)
        assertEquals(IAP::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun compressAndEmailSharesTheFinishedZip() {
        pc.userActions.launcherSettings.putBoolean2("hasProLicense", true)
        menu("b.txt", R.id.compressAndEmailWithDefaultNameOption)
        // The default name comes from the file's name without its extension, so b.txt becomes
        // b.zip.
        waitFor { File(dir, "b.zip").length() > 0 }
        // The task's success reaches ZipNavigateCallback, which offers the zip in the share chooser.
        assertTrue(pc.supportFragmentManager.findFragmentByTag("customChooser") != null)
    }

    @Test
    fun proUnzipsIntoTheNamedFolderAndCompressesAndEmailsUnderTheGivenName() {
        pc.userActions.launcherSettings.putBoolean2("hasProLicense", true)
        menu("z.zip", R.id.unzipOption)
        // The typed name becomes the target folder, so inner.txt lands in docs/out; "mail" then
        // yields mail.zip.
        answer("out")
        waitFor { File(dir, "out/inner.txt").length() > 0 }

        menu("b.txt", R.id.compressAndEmailOption)
        answer("mail")
        waitFor { File(dir, "mail.zip").length() > 0 }
        assertTrue(pc.supportFragmentManager.findFragmentByTag("customChooser") != null)
    }

    @Test
    fun addToArchiveZipsUnderTheGivenName() {
        // No licence is set in this test; ".zip" is added to the typed name, and the archive must
        // contain b.txt.
        menu("b.txt", R.id.addToArchieveOption)
        answer("pack")
        waitFor { File(dir, "pack.zip").length() > 0 }
        assertTrue(ZipFile(File(dir, "pack.zip")).use { it.getEntry("b.txt") != null })
    }

    @Test
    fun propertiesShowsTheDialog() {
        menu("b.txt", R.id.menuProperties)
        assertTrue(ShadowDialog.getLatestDialog() is PropertiesDialog)
    }

    @Test
    fun sortRowsStoreTheFieldAndOrderAndListAgain() {
        toolbar(R.id.sortBtnBtn)
        // Sorting by size puts a.log (1 byte) before b.txt (4 bytes); the filter leaves out the
        // folder and the zip.
        popupClick(R.id.size)
        assertEquals(listOf("a.log", "b.txt"), names().filter { it.endsWith("log") || it.endsWith("txt") })
        assertEquals("size", c.launcherSettings.getStringByResId(R.string.FILE_MANAGER_SORT_BY, ""))
        toolbar(R.id.sortBtnBtn)
        popupClick(R.id.dateModified)
        // Each sort row stores its field name under FILE_MANAGER_SORT_BY.
        assertEquals("dateModified", c.launcherSettings.getStringByResId(R.string.FILE_MANAGER_SORT_BY, ""))
        toolbar(R.id.sortBtnBtn)
        // Back to sort by name before switching the order to descending.
        popupClick(R.id.name)
        toolbar(R.id.sortBtnBtn)
        popupClick(R.id.descending)
        // Descending reverses the whole order, so folders come last.
        assertEquals(listOf("z.zip", "b.txt", "a.log", "sub"), names())
    }

    @Test
    fun hiddenItemsRowShowsDotFiles() {
        assertFalse(names().contains(".hidden"))
        toolbar(R.id.viewBtnBtn)
        // The Show row opens a submenu popup, and hiddenFiles is clicked there.
        popupClick(R.id.show)
        popupClick(R.id.hiddenFiles)
        assertTrue(names().contains(".hidden"))
    }

    @Test
    fun optionRowsToggleTheirSettings() {
        val s = c.launcherSettings
        // Records four settings, using the same default values the reads below use when a setting
        // is unset, so the test holds whatever the starting values are.
        val before = listOf(s.isFileManagerNavigationPanelVisible(), s.isFilePreviewEnabled(),
            s.getBoolean(R.string.FILE_MANAGER_VISIBILITY_FILE_EXTENSION, true), s.getBoolean(R.string.FILE_MANAGER_VISIBILITY_ITEM_CHECKBOX, false))
        // Each toggle reopens View ▸ Show because every click closes the popup.
        for (row in listOf(R.id.navigationPanel, R.id.previewFiles, R.id.fileNameExtensions, R.id.itemCheckboxes)) {
            toolbar(R.id.viewBtnBtn)
            popupClick(R.id.show)
            popupClick(row)
        }
        assertEquals(before.map { !it }, listOf(s.isFileManagerNavigationPanelVisible(), s.isFilePreviewEnabled(),
            s.getBoolean(R.string.FILE_MANAGER_VISIBILITY_FILE_EXTENSION, true), s.getBoolean(R.string.FILE_MANAGER_VISIBILITY_ITEM_CHECKBOX, false)))
    }

    @Test
    fun bottomBarGridAndListButtonsSwitchTheList() {
        toolbar(R.id.gridViewBtn)
        // The grid button switches the list to a GridLayoutManager.
        assertTrue(pc.fileManager.layoutManager is androidx.recyclerview.widget.GridLayoutManager)
        toolbar(R.id.listViewBtn)
        // The list button stores "list" and moves away from the grid layout.
        assertEquals("list", c.launcherSettings.getFileManagerViewStyle())
        assertFalse(pc.fileManager.layoutManager is androidx.recyclerview.widget.GridLayoutManager)
    }

    @Test
    fun viewByRowsStoreTheViewStyle() {
        toolbar(R.id.viewBtnBtn)
        popupClick(R.id.largeIcons)
        // View-by rows store their own names as the view style.
        assertEquals("largeIcons", c.launcherSettings.getFileManagerViewStyle())
        toolbar(R.id.viewBtnBtn)
        popupClick(R.id.tiles)
        assertEquals("tiles", c.launcherSettings.getFileManagerViewStyle())
    }

    @Test
    fun newFolderAndNewTextDocument() {
        toolbar(R.id.newContainer)
        popupClick(R.id.folder)
        answer("made")
        // New ▸ Folder creates a directory under the typed name.
        assertTrue(File(dir, "made").isDirectory)
        toolbar(R.id.newContainer)
        popupClick(R.id.textDocument)
        answer("note")
        // New ▸ Text document adds ".txt" to the typed name.
        assertTrue(File(dir, "note.txt").isFile)
    }

    @Test
    fun selectAllNoneAndInvert() {
        toolbar(R.id.moreOptionsBtn)
        popupClick(R.id.selectAll)
        // Select all selects every listed item, and inverting an empty selection selects them all
        // again.
        assertEquals(names().size, c.adapter.getSelectedCount())
        toolbar(R.id.moreOptionsBtn)
        popupClick(R.id.selectNone)
        assertEquals(0, c.adapter.getSelectedCount())
        toolbar(R.id.moreOptionsBtn)
        popupClick(R.id.invertSelection)
        assertEquals(names().size, c.adapter.getSelectedCount())
    }

    @Test
    fun pinCurrentFolderFromMoreOptions() {
        toolbar(R.id.moreOptionsBtn)
        popupClick(R.id.pinToQuickAccess)
        // Pins the folder being shown, not a row in it.
        assertTrue(LauncherDataStore(app).getQuickAccessItems().containsKey(dir.path))
    }

    /** Moves the seek bar of the dialog the bottom-bar button opened, as a drag does. */
    private fun drag(button: Int, seekBar: Int, progress: Int) {
        toolbar(button)
        val bar = ShadowDialog.getLatestDialog().findViewById<SeekBar>(seekBar)
        bar.progress = progress
        // The listener is called with fromUser true, as a real drag would call it.
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, progress, true)
    }

    @Test
    fun bottomBarSeekBarsStoreGridSpanAndPanelWidth() {
        // Width progress 5 is stored as 20, and span progress 70 is stored as 3.
        drag(R.id.quickAccessPanelWidthTV, R.id.QuickAccessWidthSelectorDialogSeekbar, 5)
        assertEquals(20, c.launcherSettings.getFileManagerQuickAccessWidth())
        drag(R.id.gridViewBtn, R.id.spanCountSeekbar, 70)
        assertEquals(3, c.launcherSettings.getFileManagerGridSpanCount())
        // Each dialog opens again on the stored value.
        assertEquals(20, reopened(R.id.quickAccessPanelWidthTV, R.id.QuickAccessWidthSelectorDialogSeekbar))
        // The span dialog reopens at 60, not the 70 that was dragged, so the bar starts from a
        // value worked out from the stored span of 3.
        assertEquals(60, reopened(R.id.gridViewBtn, R.id.spanCountSeekbar))
    }

    /** The seek bar's start when its dialog opens again (an interstitial may show on top). */
    private fun reopened(button: Int, seekBar: Int): Int {
        toolbar(button)
        // Takes the last shown dialog that holds the seek bar, skipping any dialog shown over it.
        return ShadowDialog.getShownDialogs().last { it.findViewById<SeekBar>(seekBar) != null }.findViewById<SeekBar>(seekBar).progress
    }
}
