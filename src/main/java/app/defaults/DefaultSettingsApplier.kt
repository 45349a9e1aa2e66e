/*
 * Writes a fixed set of launcher defaults into LauncherSettings and one separate
 * shared-preferences file, unless the install is pro-licensed. The class fetches its two @Inject
 * fields through the app injector in its constructor, so applyDefaultSettings can be called right
 * after construction. The stored default theme is read before it is overwritten with "Light". If
 * it was anything else, the hosting activity is recreated one second later on the main thread.
 */
package app.defaults

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.injection.AppModule
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings
import com.prilazo.win11xlauncher.release.R
import javax.inject.Inject

/**
 * Keeps the activity so it can be recreated later; the activity also serves as the context for the
 * injector lookup.
 */
class DefaultSettingsApplier(val context: AppCompatActivity) {
    init {
        // Runs before any method call; if launcherSettings or gsonPreferenceData is still unset
        // when applyDefaultSettings reads it, Kotlin throws UninitializedPropertyAccessException.
        AppModule.getInjector(context).onAppsChanged(this)
    }
    @Inject lateinit var launcherSettings: LauncherSettings
    @Inject lateinit var gsonPreferenceData: LauncherDataStore

    fun applyDefaultSettings() {
        // Pro-licensed users keep every current value: nothing below is written and no recreate is
        // scheduled.
        if (launcherSettings.isProLicensed()) {return}
        launcherSettings.setDesktopGestureUpShortcut("LaunchApps")
        launcherSettings.setDesktopGestureDownShortcut("ExpandStatusBar")
        launcherSettings.setDesktopGestureDownShortcut("ExpandStatusBar")
        // Empties the "packageList" entry in the private "AppsExcludedFromRecents" preferences
        // file; apply() writes it asynchronously.
        gsonPreferenceData.context.getSharedPreferences(
            "AppsExcludedFromRecents", Context.MODE_PRIVATE
        ).edit().putString("packageList", "").apply()
        launcherSettings.putBooleanByResId(R.string.NOTIFICATION_PANEL_CLEAR_NOTIFICATION_ON_OPEN, false)
        launcherSettings.putBooleanByResId(R.string.NOTIFICATION_PANEL_CLOSE_PANEL_ON_NOTIFICATION_OPEN, false)
        launcherSettings.putBooleanByResId(R.string.RECENTLY_ADDED_APPS_SHOWN, true)
        launcherSettings.putIntByResId(R.string.RECENT_APPS_MAX_COUNT, 25)
        launcherSettings.putIntByResId(R.string.RECENT_APPS_GRID_COUNT_HORIZONTALLY, 5)
        launcherSettings.putStringByResId(R.string.ACCENT_COLOR, "#1976D2")
        var dontApplyDarkTheme = false
        // This read must come before the write below; for example, a stored "Dark" sets the flag,
        // while a stored "Light" leaves it false and no recreate happens.
        if (launcherSettings.getDefaultTheme() != "Light") dontApplyDarkTheme = true
        launcherSettings.getDefaultTheme()
        launcherSettings.putStringByResId(R.string.LAUNCHER_PREF_DEFAULT_THEME, "Light")
        launcherSettings.putIntByResId(R.string.START_MENU_PINNED_APPS_GRID_COUNT_HORIZONTAL, 5)
        launcherSettings.putStringByResId(R.string.START_MENU_DEFAULT_PAGE, "Default")
        launcherSettings.putStringByResId(R.string.START_MENU_DEFAULT_WINDOW_SIZE, "Floating Window")
        launcherSettings.putStringByResId(R.string.SEARCH_MENU_DEFAULT_PAGE_NO, "Default")
        launcherSettings.putIntByResId(R.string.SEARCH_MENU_DEFAULT_RESULT_COUNT, 5)
        launcherSettings.putBooleanByResId(R.string.NETWORK_TILES_SHOWN_WITH_CENTER_TASKBAR, false)
        // These three values are keyed by literal strings rather than by string resource IDs.
        launcherSettings.putIntByKey(35, "landscapeDesktopTotalCount")
        launcherSettings.putIntByKey(5, "landscapeDesktopVerticalCount")
        launcherSettings.putIntByKey(7, "landscapeDesktopLandscapeCount")
        launcherSettings.putBooleanByResId(R.string.DESKTOP_DOUBLE_TAP_TO_SLEEP, false)
        launcherSettings.putBooleanByResId(R.string.FILE_MANAGER_SHOW_HIDDEN_FILES, false)
        launcherSettings.putBooleanByResId(R.string.FILE_MANAGER_PREVIEW_FILES, true)
        launcherSettings.putBooleanByResId(R.string.FILE_MANAGER_ENABLE_CLICK_SOUND, true)
        launcherSettings.putStringByResId(R.string.TASKBAR_DATE_FORMAT, "MM/dd/yyyy")
        launcherSettings.putStringByResId(R.string.TASKBAR_TIME_FORMAT, "hh:mm a")
        launcherSettings.putBooleanByResId(R.string.LAUNCHER_PREF_SCROLLBARS_ALWAYS_ENABLED, true)
        launcherSettings.putBooleanByResId(R.string.LAUNCHER_PREF_TRANSPARENCY_EFFECTS_ENABLED, false)
        // The posted block captures both the flag and the activity. After 1000 ms on the main
        // looper, recreate() runs only when the theme was not "Light" before this call.
        Handler(Looper.getMainLooper()).postDelayed({
            if (dontApplyDarkTheme) context.recreate()
        }, 1000)
    }
}
