package app.system

import android.content.Context
import app.launcher.base.BaseLauncherActivity

/**
 * The launcher activity the quick-setting tiles start their system screens from.
 */
class SystemSettingsHelper(@JvmField val activity: BaseLauncherActivity) {
    @JvmField
    val context: Context = activity
}
