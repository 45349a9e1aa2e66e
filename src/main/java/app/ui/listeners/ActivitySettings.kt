/*
 * Pairs an activity with its launcher settings so the seek-bar listeners can store a value and
 * then refresh that same activity.
 */
package app.ui.listeners

import androidx.appcompat.app.AppCompatActivity
import app.launcher.storage.LauncherSettings

class ActivitySettings(
    @JvmField
    val activity: AppCompatActivity,
    @JvmField
    val launcherSettings: LauncherSettings
) {
    fun getActivity() = activity
    fun getLauncherSettings() = launcherSettings
}
