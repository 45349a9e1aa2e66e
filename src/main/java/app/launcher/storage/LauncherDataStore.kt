package app.launcher.storage

import android.content.Context
import app.model.AppDetails
import app.model.AppShortcut
import app.model.NameMapping
import app.model.NamedPath
import app.model.PackageEntry
import app.model.PackageSnapshot
import app.model.PackageState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilazo.win11xlauncher.release.R

class LauncherDataStore(val context: Context) {
    
    /**
     * Gson needs the full generic type to rebuild a collection, so each TypeToken subclass
     * captures one stored shape.
     */
    class QuickAccessItemsType : TypeToken<HashMap<String, NamedPath>>()
    
    class PinnedAppsType : TypeToken<ArrayList<AppShortcut>>()
    
    class RecommendedAppsType : TypeToken<ArrayList<AppDetails>>()
    
    class MostUsedAppsType : TypeToken<ArrayList<PackageEntry>>()
    
    class TaskbarItemsType : TypeToken<ArrayList<PackageState>>()
    
    class NotificationModelsType : TypeToken<ArrayList<PackageSnapshot>>()
    
    class RecycleBinMappingsType : TypeToken<List<NameMapping>>()
    
    /**
     * Empty or unparsable JSON ends in the catch and returns an empty map: Gson gives null for an
     * empty string, and the non-null cast rejects it.
     */
    fun getQuickAccessItems(): HashMap<String, NamedPath> {
        val json = Gson()
        val mPrefs = context.getSharedPreferences("quickAccessItmHashMapPref", Context.MODE_PRIVATE)
        val savedJson = mPrefs.getString("quickAccessItmHashMap", "")
        
        return try {
            json.fromJson(savedJson, QuickAccessItemsType().type) as HashMap<String, NamedPath>
        } catch (e: Exception) {
            e.printStackTrace()
            hashMapOf()
        }
    }
    
    fun getRecommendedApps(): ArrayList<AppDetails> {
        val json = Gson()
        val mPrefs = context.getSharedPreferences("start_menu_pref", Context.MODE_PRIVATE)
        val v = mPrefs.getString("startMenuRecommendedAppsPref", "")
        
        // Empty is checked first because Gson returns null for an empty string, which the cast
        // would reject.
        return if (v != null && v.isNotEmpty()) {
            json.fromJson(v, RecommendedAppsType().type) as ArrayList<AppDetails>
        } else {
            arrayListOf()
        }
    }
    
    /**
     * Any parse failure, including the empty default, yields an empty list.
     */
    fun getMostUsedApps(): ArrayList<PackageEntry> {
        val sp = context.getSharedPreferences("MOST_USED_APPS_DATA", Context.MODE_PRIVATE)
        val json = sp.getString("apps", "")
        val typeOfT = MostUsedAppsType().type
        
        return try {
            Gson().fromJson(json, typeOfT) as ArrayList<PackageEntry>
        } catch (e: Exception) {
            arrayListOf<PackageEntry>()
        }
    }
    
    fun getRecentApps(): ArrayList<PackageEntry> = getMostUsedApps()

    fun getTaskbarItems(): ArrayList<PackageState> {
        val json = Gson()
        val mPrefs = context.getSharedPreferences("TaskbarItemsPrefs", Context.MODE_PRIVATE)
        val v = mPrefs.getString("TaskbarItems", "")
        
        return if (v != null && v.isNotEmpty()) {
            json.fromJson(v, TaskbarItemsType().type) as ArrayList<PackageState>
        } else {
            arrayListOf()
        }
    }
    
    fun addTaskbarItem(settings: LauncherSettings, label: String?, packageName: String) {
        // The configured item count is both stored on the item and used as its insert position,
        // kept within the list so that a shorter list gets the item at its end
        val maxCount = settings.getIntByResId(R.string.TASKBAR_ITEMS_COUNT, 5)
        val packageState = PackageState(packageName, maxCount, label, false)
        val list = getTaskbarItems()
        list.add(minOf(maxCount, list.size), packageState)
        saveTaskbarItems(list)
    }
    
    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    fun saveTaskbarItems(list: ArrayList<PackageState>) {
        val json = Gson().toJson(list)
        context.getSharedPreferences("TaskbarItemsPrefs", Context.MODE_PRIVATE)
            .edit().run {
                putString("TaskbarItems", json)
                apply()
            }
    }
    
    fun getPinnedApps(): ArrayList<AppShortcut> {
        val json = Gson()
        // Pinned and recommended apps share the start_menu_pref file under separate keys.
        val mPrefs = context.getSharedPreferences("start_menu_pref", Context.MODE_PRIVATE)
        val v = mPrefs.getString("startMenuPinnedAppsPref", "")
        
        return if (v != null && v.isNotEmpty()) {
            json.fromJson(v, PinnedAppsType().type) as ArrayList<AppShortcut>
        } else {
            arrayListOf()
        }
    }
    
    /**
     * Returns the first entry with exactly this package name, or null when none is pinned.
     */
    fun findPinnedApp(pkgName: String): AppShortcut? {
        return getPinnedApps().firstOrNull { it.packageName == pkgName }
    }
    
    /**
     * There is no duplicate check, so pinning a package twice stores two entries.
     */
    fun addPinnedApp(app: AppShortcut) {
        val apps = getPinnedApps()
        apps.add(app)
        savePinnedApps(apps)
    }
    
    fun savePinnedApps(list: ArrayList<AppShortcut>) {
        val json = Gson().toJson(list)
        context.getSharedPreferences("start_menu_pref", Context.MODE_PRIVATE)
            .edit().run {
                putString("startMenuPinnedAppsPref", json)
                apply()
            }
    }
    
    fun removePinnedApp(pkg: String) {
        val apps = getPinnedApps()
        // Only the last matching entry is removed, and the list is saved even if nothing matched.
        val index = apps.indexOfLast { it.packageName == pkg }
        if (index != -1) apps.removeAt(index)
        savePinnedApps(apps)
    }
    
    fun saveRecommendedApps(list: ArrayList<AppDetails>) {
        val json = Gson().toJson(list)
        context.getSharedPreferences("start_menu_pref", Context.MODE_PRIVATE)
            .edit().run {
                putString("startMenuRecommendedAppsPref", json)
                apply()
            }
    }
    
    fun saveMostUsedApps(list: ArrayList<PackageEntry>) {
        context.getSharedPreferences("MOST_USED_APPS_DATA", Context.MODE_PRIVATE)
            .edit().run {
                putString("apps", Gson().toJson(list))
                apply()
            }
    }
    
    fun removeRecommendedApp(source: String?) {
        val apps = getRecommendedApps()
        // The comparison is null-aware, so a null source matches only entries whose source is also
        // null.
        val index = apps.indexOfLast { it.source == source }
        if (index != -1) apps.removeAt(index)
        saveRecommendedApps(apps)
    }
    
    fun saveQuickAccessItems(map: HashMap<String, NamedPath>) {
        val json = Gson().toJson(map)
        context.getSharedPreferences("quickAccessItmHashMapPref", Context.MODE_PRIVATE)
            .edit().run {
                putString("quickAccessItmHashMap", json)
                apply()
            }
    }
    
    fun getNotificationModels(): ArrayList<PackageSnapshot> {
        return try {
            // Any failure, including a missing or malformed stored value, returns an empty list.
            val sp = context.getSharedPreferences("notification_models", Context.MODE_PRIVATE)
            val json = sp.getString("myNotificationModels", "")
            if (json!!.isEmpty()) ArrayList()
            else Gson().fromJson(json, NotificationModelsType().type) as ArrayList<PackageSnapshot>
        } catch (e: Exception) {
            ArrayList()
        }
    }
    
    // A model without notifications is dropped; otherwise it replaces the stored one in place or is appended
    fun updateNotificationModel(model: PackageSnapshot) {
        // notifications must be non-null; an empty list means the model is removed by name.
        if (model.entries!!.isEmpty()) {
            val list = getNotificationModels()
            // Names match ignoring case, and only the first match is affected.
            val index = list.indexOfFirst { it.name.equals(model.name, ignoreCase = true) }
            if (index != -1) list.removeAt(index)
            saveNotificationModels(list)
        } else {
            val list = getNotificationModels()
            val flag = list.any { it.name.equals(model.name, ignoreCase = true) }
            val index = if (flag) {
                list.indexOfFirst { it.name.equals(model.name, ignoreCase = true) }
            } else 0
            if (flag) {
                // Replacing at the same index keeps the position only until saveNotificationModels
                // re-sorts the list.
                list.removeAt(index)
                list.add(index, model)
            } else {
                list.add(model)
            }
            saveNotificationModels(list)
        }
    }

    /**
     * Removes at most one model: the first whose name matches, ignoring case.
     */
    fun removeNotificationModel(model: PackageSnapshot) {
        val list = getNotificationModels()
        val index = list.indexOfFirst { it.name.equals(model.name, ignoreCase = true) }
        if (index != -1) list.removeAt(index)
        saveNotificationModels(list)
    }
    
    fun saveNotificationModels(list: ArrayList<PackageSnapshot>) {
        // Sorts the caller's list in place, so the stored order is always the comparator's order.
        list.sortWith(NotificationModelComparator())
        val mPrefs = context.getSharedPreferences("notification_models", Context.MODE_PRIVATE)
        val json = mPrefs.edit()
        val result = Gson().toJson(list)
        json.putString("myNotificationModels", result)
        json.apply()
    }
    
    fun getRecycleBinMappings(): ArrayList<NameMapping> {
        val mPrefs = context.getSharedPreferences("RECYCLE_BIN_MAPPINGS", Context.MODE_PRIVATE)
        val gson = Gson()
        val json = mPrefs.getString("recyclebinMappings", "")
        // This getter has no catch, so malformed stored JSON throws to the caller.
        val obj: Any = if (json!!.isEmpty()) ArrayList<NameMapping>()
        else gson.fromJson(json, RecycleBinMappingsType().type)

        // The cast holds because Gson builds an ArrayList when asked for a List type.
        return obj as ArrayList<NameMapping>
    }
    
    fun saveRecycleBinMappings(list: ArrayList<NameMapping>) {
        val mPrefs = context.getSharedPreferences("RECYCLE_BIN_MAPPINGS", Context.MODE_PRIVATE)
        mPrefs.edit().run {
            val json = Gson().toJson(list)
            putString("recyclebinMappings", json)
            apply()
        }
    }
}
