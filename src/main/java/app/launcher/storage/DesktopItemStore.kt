/*
 * Keeps the desktop's items as one Gson JSON list in the DESKTOP_PREF preferences, and each change
 * loads, edits and saves the whole list. Removals never shrink the list: the slot gets a type 1
 * placeholder, so other items keep their positions. Adding to a full desktop fills the first
 * placeholder. Each save also rewrites package-to-index and label-to-index maps, and removal by
 * label reads the label map as of the last save.
 */
package app.launcher.storage

import android.content.Context
import app.accessibility.AppUtils
import app.model.LauncherItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DesktopItemStore(val context: Context) {

    private val PREFS_NAME = "DESKTOP_PREF"

    val prefName: String get() = PREFS_NAME

    companion object {
        @JvmStatic
        fun printItems(list: ArrayList<LauncherItem>) {
            list.forEachIndexed { _, item ->
                item.toString()
            }
        }
    }

    /**
     * Only type 3 items with the same package count as duplicates, so items of other types may be
     * added again.
     */
    fun addItem(item: LauncherItem) {
        val alreadyExists = loadItems().any {
            it.type == 3 && it.packageName == item.packageName
        }
        if (alreadyExists) {
            AppUtils.showToast(context, "App already exists in desktop")
            return
        }
        val items = loadItems()
        // The limit is read from LauncherSettings on each call and is 35 when unset.
        val maxDesktopItems = context.getSharedPreferences("LauncherSettings", Context.MODE_PRIVATE).getInt("portraitDesktopTotalCount",35)
        if (items.size >= maxDesktopItems) {
            // Look for a placeholder
            val placeholderIndex = items.indexOfFirst { it.type == 1 }

            // Example: with 35 items and the first placeholder at index 4, the new item takes
            // index 4 and the size stays 35. With no placeholder, nothing is saved.
            if (placeholderIndex != -1) {
                // Replace placeholder
                items.removeAt(placeholderIndex)
                items.add(placeholderIndex, item)
                saveItems(items)
            } else {
                AppUtils.showToast(context,"No space in desktop to add new items.Desktop full!!")
            }

        } else {
            // Not full: add normally
            items.add(item)
            saveItems(items)
        }
    }
    /**
     * Throws IndexOutOfBoundsException for a position outside the stored list, and then nothing is
     * saved.
     */
    fun removeItemAt(position: Int) {
        val items = loadItems().toMutableList()
        items.removeAt(position)
        items.add(position, LauncherItem(type = 1)) // add the placeholder
        saveItems(ArrayList(items))
    }

    fun removeItemById(id: Int) {
        val items = loadItems()
        // Only the first matching item is replaced. An unknown id saves nothing.
        val index = items.indexOfFirst { it.id != null && it.id == id }
        if (index != -1) {
            items.removeAt(index)
            //  placeholder at the same position
            items.add(index, LauncherItem(type = 1))
            saveItems(items)
        }
    }


    fun removeItemByLabel(label: String) {
        val labelCacheJson = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString("launcherItemsLabelCache", "")

        // The index comes from the label cache written by the last saveItems. An empty or absent
        // cache, or a label it does not hold, removes nothing.
        val index = if (labelCacheJson.isNullOrEmpty()) {
            -1
        } else {
            // When several items share a label, the map holds the last one's index, because
            // saveItems overwrites earlier entries.
            val labelCache: LinkedHashMap<String, Int> = Gson().fromJson(labelCacheJson, PackageIndexMapType().type)
            labelCache[label] ?: -1
        }
        if (index == -1) return

        removeItemAt(index)
    }

    fun getItems(): ArrayList<LauncherItem> = loadItems()

    /**
     * Each call parses a fresh list, so edits persist only when passed to saveItems. A stored
     * value that fails to parse yields an empty list.
     */
    fun loadItems(): ArrayList<LauncherItem> {
        val json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString("launcherItems", "")
        return try {
            Gson().fromJson(json, object : TypeToken<ArrayList<LauncherItem>>() {}.type)
        } catch (e: Exception) {
            arrayListOf()
        }
    }


    /**
     * Items with a null name never match, even when their package does.
     */
    fun findItemByPackage(pkg: String): LauncherItem? =
        loadItems().firstOrNull { it.name != null && it.packageName == pkg }

    /**
     * Both caches are rebuilt from scratch, and duplicate keys keep the last index: names Mail,
     * Maps, Mail give Mail→2 and Maps→1.
     */
    fun saveItems(launcherItems: ArrayList<LauncherItem>) {
        val packageCache = mutableMapOf<String?, Int>()
        val labelCache = mutableMapOf<String?, Int>()

        launcherItems.forEachIndexed { index, item ->
            val desktopIndex = index
            packageCache[item.packageName] = desktopIndex
            labelCache[item.name] = desktopIndex
        }
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString("launcherItems", Gson().toJson(launcherItems)).apply()
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString("launcherItemsPkgCache", Gson().toJson(packageCache)).apply()
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString("launcherItemsLabelCache", Gson().toJson(labelCache)).apply()
    }

}
