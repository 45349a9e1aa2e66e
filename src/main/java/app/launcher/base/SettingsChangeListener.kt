/*
 * Rebuilds the launcher activity's content through initContent whenever a preference change is
 * reported, for either boolean value; any exception from the rebuild is printed and swallowed.
 */
package app.launcher.base

import app.accessibility.PreferenceChangeListener

class SettingsChangeListener(private val activity: BaseLauncherActivity) : PreferenceChangeListener {
    override fun onPreferenceChanged(prefKey: String, value: Boolean) {
        if (value) {
            try {
                activity.initContent()
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        } else {
            try {
                activity.initContent()
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
    }
}
