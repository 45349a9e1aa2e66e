/*
 * Robolectric tests that drive the desktop menus the way a user does: long-press a desktop cell,
 * click rows of the popup that appears, then check what was stored, started or shown. shown picks
 * the newest showing popup of a type from Launcher.popupWindows, and click taps a row by id and
 * then idles, so each step sees the result of the one before. Each test launches its own launcher.
 */
package app.desktopmenu

import android.app.Activity
import android.app.AppOpsManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.provider.Settings
import android.widget.EditText
import android.widget.PopupWindow
import app.launcher.storage.DesktopItemStore
import app.launcher.storage.LauncherSettings
import app.model.LauncherItem
import com.prilazo.win11xlauncher.release.R
import filebrowser.DirectoryChooserDialog
import com.prilazo.windix11launcherr22.launcher.HomeScreen.cell
import com.prilazo.windix11launcherr22.launcher.HomeScreen.idle
import com.prilazo.windix11launcherr22.launcher.HomeScreen.launch
import com.prilazo.windix11launcherr22.launcher.HomeScreen.longPress
import com.prilazo.windix11launcherr22.launcher.Launcher
import com.prilazo.windix11launcherr22.receivers.ApplicationStatChangeReceiver
import com.prilazo.windix11launcherr22.receivers.BatteryReceiver
import com.prilazo.windix11launcherr22.settings.WindowsSettings
import com.prilazo.windix11launcherr22.thispc.ThisPC
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class DesktopMenusTest {
    /**
     * last throws NoSuchElementException when no popup of that type is showing, which fails the
     * test at the step that expected it.
     */
    private inline fun <reified T : PopupWindow> shown(): T =
        Launcher.popupWindows.filterIsInstance<T>().last { it.isShowing }

    private fun PopupWindow.click(id: Int) {
        contentView.findViewById<android.view.View>(id).performClick()
        idle(200)
    }

    @Test
    fun longPressOnAnItemOpensItsContextMenuAndShowMoreOptionsTheDesktopMenu() {
        val launcher = launch()
        launcher.cell("Group1").longPress()
        val menu = shown<ContextualMenu>()
        assertEquals("Group1", menu.launcherItem.name)

        menu.click(R.id.showDesktopOptionsContainer)
        assertTrue(Launcher.popupWindows.any { it is DesktopMenu && it.isShowing })
    }

    @Test
    fun newFolderFromTheDesktopMenuAddsAFolderItem() {
        val launcher = launch()
        launcher.cell("").longPress()
        // A long press on this cell opens DesktopMenu, not ContextualMenu, as shown<DesktopMenu>
        // requires.
        shown<DesktopMenu>().click(R.id.newContainer)
        shown<DesktopNewMenu>().click(R.id.newFolderContainer)

        // Type 4 selects the folder items; the new one, named Folder, comes after the existing
        // Group1 and Group2 and also reaches the adapter.
        val folders = DesktopItemStore(launcher).loadItems().filter { it.type == 4 }
        assertEquals(listOf("Group1", "Group2", "Folder"), folders.map { it.name })
        assertTrue(launcher.getDesktopAdapter().items.any { it.name == "Folder" })
    }

    @Test
    fun viewLargeIconsIsStoredAndDeleteRemovesAFolder() {
        val launcher = launch()
        launcher.cell("").longPress()
        shown<DesktopMenu>().click(R.id.viewContainer)
        shown<DesktopViewSubMenu>().click(R.id.largeIconsContainer)
        // Read with the default Medium, so Large can only come from the click.
        assertEquals("Large", LauncherSettings(launcher).getStringByResId(R.string.DESKTOP_GRID_ICON_SIZE, "Medium"))

        launcher.cell("Group2").longPress()
        // Delete in the context menu removes Group2 from the stored items.
        shown<ContextualMenu>().click(R.id.shortcutDeleteIcon)
        assertTrue(DesktopItemStore(launcher).loadItems().none { it.name == "Group2" })
    }

    /**
     * Sets, through the AppOpsManager shadow, the all-files-access op mode for this app's uid and
     * package.
     */
    private fun Launcher.allFilesAccess(mode: Int) = shadowOf(getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, applicationInfo.uid, packageName, mode)

    @Test
    fun nextDesktopBackgroundAsksForStorageThenForTheWallpaperFolder() {
        // the device's shared storage volume, whose access the app asks for
        ShadowEnvironment.addExternalDir("emulated")
        val wallpapers = java.io.File(Environment.getExternalStorageDirectory(), "Wallpapers")
        java.io.File(wallpapers, "Dark").mkdirs()
        java.io.File(wallpapers, "Light").mkdirs()
        val launcher = launch()
        // The errored mode makes the wallpaper step ask for access first, so the next started
        // activity is the all-files-access settings screen.
        launcher.allFilesAccess(AppOpsManager.MODE_ERRORED)
        launcher.cell("").longPress()
        shown<DesktopMenu>().click(R.id.nextDesktopBGContainer)
        val request = shadowOf(launcher).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.intent.action)

        // Access is granted before the result is delivered, so the result handler finds it allowed
        // and goes on to its dialog.
        launcher.allFilesAccess(AppOpsManager.MODE_ALLOWED)
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_OK, null)
        // The positive button of that dialog leads to the DirectoryChooserDialog read below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val chooser = ShadowDialog.getLatestDialog() as DirectoryChooserDialog
        // the folder list: a tap opens Wallpapers, which lists its two folders
        chooser.recyclerView.findViewHolderForAdapterPosition(chooser.entries.indexOf(wallpapers))!!.itemView.performClick()
        idle()
        // Two children: the Dark and Light folders made above.
        assertEquals(2, chooser.recyclerView.childCount)
        chooser.findViewById<android.view.View>(R.id.confirmBtn).performClick()

        // Confirm stores the folder that is being shown, the Wallpapers path.
        assertEquals(wallpapers.toString(), LauncherSettings(launcher).getWallpapersFolder())
    }

    @Test
    fun pinToStartStoresTheBuiltInItem() {
        val launcher = launch()
        launcher.cell("This PC").longPress()
        shown<ContextualMenu>().click(R.id.pinToStartContainer)

        // Pin to Start on the built-in This PC item stores it as a pinned app under
        // com.launcher.thispc.
        assertTrue(launcher.appDataHandler.findPinnedApp("com.launcher.thispc") != null)
    }

    @Test
    fun renameGivesTheFolderTheTypedName() {
        val launcher = launch()
        launcher.cell("Group1").longPress()
        shown<ContextualMenu>().click(R.id.shortcutRenameIcon)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edittext).setText("Photos")
        dialog.findViewById<android.view.View>(R.id.doneBtn).performClick()

        // Only the renamed folder changes, and it keeps its place before Group2.
        assertEquals(listOf("Photos", "Group2"), DesktopItemStore(launcher).loadItems().filter { it.type == 4 }.map { it.name })
    }

    @Test
    fun contextMenuOpensTheItemItsLocationItsPropertiesAndShares() {
        val launcher = launch()
        // Reopens the context menu for each row and returns the activity that row started.
        fun row(id: Int): Intent {
            launcher.cell("This PC").longPress()
            shown<ContextualMenu>().click(id)
            return shadowOf(launcher).nextStartedActivity
        }
        assertEquals(ThisPC::class.java.name, row(R.id.openContainer).component?.className)
        // Open file location starts a screen with FOLDER set to Desktop; properties opens a
        // package: URI; share starts a chooser.
        assertEquals("Desktop", row(R.id.openFileLocationContainer).getStringExtra("FOLDER"))
        assertEquals("package:" + launcher.packageName, row(R.id.propertiesContainer).dataString)
        assertEquals(Intent.ACTION_CHOOSER, row(R.id.shortcutShareIcon).action)
    }

    @Test
    fun refreshReloadsTheDesktopAndKeepsOneRegistrationOfEachReceiver() {
        val launcher = launch()
        // Added through desktopHandler rather than through the menu; the refreshed adapter must
        // list it.
        launcher.desktopHandler.addItem(LauncherItem(99, 3, "Notes", "com.example.notes"))
        // Refresh runs twice, so a receiver registered on each refresh would be counted twice
        // below.
        repeat(2) {
            launcher.cell("").longPress()
            shown<DesktopMenu>().click(R.id.refreshContainer)
        }

        assertTrue(launcher.getDesktopAdapter().items.any { it.name == "Notes" })
        val receivers = shadowOf(launcher.application).registeredReceivers.map { it.broadcastReceiver.javaClass }
        assertEquals(1, receivers.count { it == ApplicationStatChangeReceiver::class.java })
        assertEquals(1, receivers.count { it == BatteryReceiver::class.java })
    }

    @Test
    fun displaySettingsAndPersonalizeOpenTheirScreens() {
        val launcher = launch()
        // Same helper as above, but clicking rows of the desktop menu.
        fun row(id: Int): Intent {
            launcher.cell("").longPress()
            shown<DesktopMenu>().click(id)
            return shadowOf(launcher).nextStartedActivity
        }
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, row(R.id.displaySettingsContainer).action)
        val personalize = row(R.id.personalizeContainer)
        assertEquals(WindowsSettings::class.java.name, personalize.component?.className)
        // Personalize opens WindowsSettings with categoryId 3; the default 0 keeps an absent extra
        // from passing.
        assertEquals(3, personalize.getIntExtra("categoryId", 0))
    }

    @Test
    fun sortByStoresTheChoiceAndMarksItNextTime() {
        val launcher = launch()
        // Opens the sort submenu from a fresh desktop menu each time.
        fun sortMenu(): DesktopSortMenu {
            launcher.cell("").longPress()
            shown<DesktopMenu>().click(R.id.sortByContainer)
            return shown()
        }
        sortMenu().click(R.id.sizeContainer)
        assertEquals("Size", LauncherSettings(launcher).getStringByResId(R.string.DESKTOP_GRID_SORT_BY, "Name"))

        // The reopened menu shows icon2SelectedIndicator after Size was chosen.
        assertEquals(android.view.View.VISIBLE, sortMenu().contentView.findViewById<android.view.View>(R.id.icon2SelectedIndicator).visibility)
    }
}
