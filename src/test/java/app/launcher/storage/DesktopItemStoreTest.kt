/*
 * Robolectric tests of DesktopItemStore and LauncherDataStore over SharedPreferences, run with a
 * plain Application. Loads often go through a newly created store, which shows that the data lives
 * in preferences rather than in the instance. The tests cover a save and load round trip, addItem
 * under the desktop size limit set in LauncherSettings, removal that leaves blank cells, and
 * taskbar items.
 */
package app.launcher.storage

import android.app.Application
import android.content.Context
import app.model.LauncherItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DesktopItemStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Reduces an item to its id, type, name and package, so that item lists can be compared as
     * strings.
     */
    private fun LauncherItem.summary() = "$id/$type/$name/$packageName"

    @Test
    fun desktopItemsAreSavedAndLoadedThroughTheDesktopPrefs() {
        // The list holds an app item of type 3, a blank of type 1, and a group named "Group1"
        // built by fromMap, whose packages are kept as JSON.
        val items = arrayListOf(
            LauncherItem(7, 3, "Maps", "com.google.android.apps.maps"),
            LauncherItem(type = 1),
            LauncherItem.fromMap(linkedMapOf("Mail" to "com.google.android.gm"), "Group1")
        )
        DesktopItemStore(context).saveItems(items)

        val loaded = DesktopItemStore(context).loadItems()

        assertEquals(items.map { it.summary() }, loaded.map { it.summary() })
        assertEquals(items[2].packagesJsonData, loaded[2].packagesJsonData)
        // The items are stored under the key "launcherItems" in the "DESKTOP_PREF" preferences
        // file.
        assertEquals(true, context.getSharedPreferences("DESKTOP_PREF", Context.MODE_PRIVATE).contains("launcherItems"))
    }

    @Test
    fun addItemAppendsOnceAndTakesTheFirstBlankWhenTheDesktopIsFull() {
        // Limits the desktop to three cells. Trace: the store starts as [maps, blank]. Mail has
        // room and is appended, giving [maps, blank, mail]. "Mail again" has the same package and
        // is skipped. Chrome finds the desktop full and takes the blank at index 1, giving [maps,
        // chrome, mail].
        context.getSharedPreferences("LauncherSettings", Context.MODE_PRIVATE).edit()
            .putInt("portraitDesktopTotalCount", 3).apply()
        val store = DesktopItemStore(context)
        store.saveItems(arrayListOf(LauncherItem(1, 3, "Maps", "maps"), LauncherItem(type = 1)))

        store.addItem(LauncherItem(2, 3, "Mail", "mail"))
        store.addItem(LauncherItem(3, 3, "Mail again", "mail"))
        store.addItem(LauncherItem(4, 3, "Chrome", "chrome"))

        assertEquals(listOf("maps", "chrome", "mail"), store.loadItems().map { it.packageName })
    }

    @Test
    fun removedItemsLeaveABlankInTheirPlace() {
        val store = DesktopItemStore(context)
        store.saveItems(arrayListOf(LauncherItem(1, 3, "Maps", "maps"), LauncherItem(2, 3, "Mail", "mail"), LauncherItem(3, 3, "Chrome", "chrome")))

        // Removing by id 2 and by the label "Chrome" turns those cells into type 1 blanks in
        // place, so three entries remain; an unknown label changes nothing.
        store.removeItemById(2)
        store.removeItemByLabel("Chrome")
        store.removeItemByLabel("Not on the desktop")

        assertEquals(listOf(3, 1, 1), store.loadItems().map { it.type })
        assertEquals("Maps", store.loadItems()[0].name)
    }

    @Test
    fun aTaskbarItemKeepsItsPackageAndLabelAndAShortListTakesItAtItsEnd() {
        // Each add goes to the end of the empty taskbar, so a new store reads both items back in
        // order, with package and label kept.
        val store = LauncherDataStore(context)
        store.addTaskbarItem(LauncherSettings(context), "Maps", "com.google.android.apps.maps")
        store.addTaskbarItem(LauncherSettings(context), "Mail", "com.google.android.gm")

        assertEquals(listOf("com.google.android.apps.maps" to "Maps", "com.google.android.gm" to "Mail"),
            LauncherDataStore(context).getTaskbarItems().map { it.packageName to it.label })
    }
}
