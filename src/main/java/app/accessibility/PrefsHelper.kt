/*
 * Reads and writes one private SharedPreferences file. Values are addressed either by string
 * resource id, turned into a key with context.getString, or by a raw key. Every accessor goes
 * through pickPrefs, so a caller may redirect a single read or write to another SharedPreferences
 * instance. Writes use apply(), which updates memory at once and saves to disk in the background.
 * The ByResId and ByKey methods are shorthands that call the full forms on the default file.
 */
package app.accessibility

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.StringRes

open class PrefsHelper(val context: Context, name: String?) {
    @JvmField
    var prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Only the first alternative counts: pickPrefs(a, b) returns a, pickPrefs() returns prefs, and
     * a null first element makes the !! throw.
     */
    fun pickPrefs(vararg alternativePrefs: SharedPreferences?): SharedPreferences {
        return if (alternativePrefs.isNotEmpty()) alternativePrefs[0]!!
        else prefs
    }

    fun resolveKey(@StringRes prefKey: Int): String {
        return context.getString(prefKey)
    }

    fun getBoolean(@StringRes prefKey: Int, default: Boolean, vararg alternativePrefs: SharedPreferences?): Boolean {
        return pickPrefs(*alternativePrefs).getBoolean(resolveKey(prefKey), default)
    }

    /**
     * Passing prefs explicitly makes pickPrefs return the default file.
     */
    fun getBoolean2(key: String, default: Boolean): Boolean {
        return pickPrefs(prefs).getBoolean(key, default)
    }

    fun getInt(@StringRes prefKey: Int, default: Int, vararg alternativePrefs: SharedPreferences?): Int {
        return pickPrefs(*alternativePrefs).getInt(resolveKey(prefKey), default)
    }

    /**
     * The Int2 methods take the value first and the key second, unlike the resource-id forms.
     */
    fun getInt2(defValue: Int, key: String?, vararg alternativePrefs: SharedPreferences?): Int {
        return pickPrefs(*alternativePrefs).getInt(key, defValue)
    }

    /**
     * If the key is absent and the default is null, the !! throws instead of returning null.
     */
    fun getString(@StringRes prefKey: Int, default: String?, vararg alternativePrefs: SharedPreferences?): String {
        return pickPrefs(*alternativePrefs).getString(resolveKey(prefKey), default)!!
    }

    fun getString2(key: String?, default: String?, vararg alternativePrefs: SharedPreferences?): String {
        return pickPrefs(*alternativePrefs).getString(key, default)!!
    }

    fun putString(@StringRes prefKey: Int, value: String, vararg alternativePrefs: SharedPreferences?) {
        pickPrefs(*alternativePrefs).edit().putString(resolveKey(prefKey), value).apply()
    }

    fun putBoolean(@StringRes prefKey: Int, value: Boolean, vararg alternativePrefs: SharedPreferences?) {
        pickPrefs(*alternativePrefs).edit().putBoolean(resolveKey(prefKey), value).apply()
    }

    fun putBoolean2(key: String, value: Boolean) {
        pickPrefs(prefs).edit().putBoolean(key, value).apply()
    }

    fun putString2(key: String, value: String?) = pickPrefs(prefs).edit().putString(key, value).apply()

    fun putInt(@StringRes prefKey: Int, value: Int, vararg alternativePrefs: SharedPreferences?) {
        pickPrefs(*alternativePrefs).edit().putInt(resolveKey(prefKey), value).apply()
    }

    fun putInt2(value: Int, key: String?, vararg alternativePrefs: SharedPreferences?) {
        pickPrefs(*alternativePrefs).edit().putInt(key, value).apply()
    }

    fun getBooleanByResId(@StringRes prefKey: Int, default: Boolean): Boolean = getBoolean(prefKey, default)

    fun getBooleanByKey(key: String, default: Boolean): Boolean = getBoolean2(key, default)

    fun getIntByResId(@StringRes prefKey: Int, default: Int): Int = getInt(prefKey, default)

    fun getStringByResId(@StringRes prefKey: Int, default: String?): String = getString(prefKey, default)

    fun putBooleanByResId(@StringRes prefKey: Int, value: Boolean) = putBoolean(prefKey, value)

    fun putIntByResId(@StringRes prefKey: Int, value: Int) = putInt(prefKey, value)

    fun putIntByKey(value: Int, key: String?) = putInt2(value, key)

    /**
     * Writes straight to prefs without going through pickPrefs; a null value removes the key, as
     * SharedPreferences.Editor.putString does.
     */
    fun putStringByResId(@StringRes prefKey: Int, value: String?) {
        prefs.edit().putString(resolveKey(prefKey), value).apply()
    }
}
