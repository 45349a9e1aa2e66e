/*
 * Callback for a changed preference key and its new boolean value.
 */
package app.accessibility

interface PreferenceChangeListener {
    fun onPreferenceChanged(key: String, newValue: Boolean)
}
