package app.launcher.storage

import android.content.Context
import app.accessibility.PrefsHelper
import app.launcher.base.BaseActivity
import app.ui.InputDialog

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

    fun setRefreshDesktop(value: Boolean) = setShouldRefreshDesktop(value)

    /**
     * A first visit starts with the licence agreement, shown over the given activity.
     */
    fun firstVisitState(context: Context) {
        InputDialog(context as BaseActivity).showEulaDialog()
    }
}
