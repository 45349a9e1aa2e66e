package app.launcher.storage

import android.content.Context
import app.accessibility.PrefsHelper

/**
 * Refresh flags are kept in their own "StateHandler" prefs file, apart from LauncherSettings.
 */
class LauncherState(appContext: Context) :
    PrefsHelper(appContext, "StateHandler") {

    fun setShouldRefreshTaskbar(shouldRefresh: Boolean) {
        putBoolean2("shouldRefreshTaskbar", shouldRefresh)
    }

    fun setShouldRefreshDesktop(value: Boolean) {
        putBoolean2("shouldRefreshDesktop", value)
    }
}
