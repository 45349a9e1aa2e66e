package app.launcher.storage

import android.content.Context
import app.accessibility.PrefsHelper
import com.prilazo.win11xlauncher.release.R

/**
 * Keys are either resource-id based or literal strings, all kept in the "LauncherSettings" prefs
 * file.
 */
class LauncherSettings(context: Context) : PrefsHelper(context, "LauncherSettings") {

    fun setDesktopGridSortBy(sortBy: String?) {
        putStringByResId(R.string.DESKTOP_GRID_SORT_BY, sortBy)
    }

    /**
     * Row counts default to 7 in portrait and 5 in landscape.
     */
    fun getPortraitDesktopVerticalCount(): Int = getInt2(defValue = 7, key = "portraitDesktopVerticalCount")
    fun getLandscapeDesktopVerticalCount(): Int = getInt2(defValue = 5, key = "landscapeDesktopVerticalCount")

    /**
     * Status and navigation bars are treated as hidden until a value is stored.
     */
    fun isStatusBarHidden(): Boolean = getBoolean2("isStatusBarHidden", true)

    fun isProLicensed(): Boolean = getBoolean2("hasProLicense", false)

    fun isFeatureUnlocked(): Boolean = isProLicensed()

    fun isFullScreen(): Boolean = isStatusBarHidden()

    fun isNavigationHidden(): Boolean = isNavigationBarHidden()

    fun isSwipeEnabled(): Boolean = isRecentAppsEnabled()

    fun setDesktopGestureUpShortcut(shortcut: String?) {
        putStringByResId(R.string.DESKTOP_GESTURE_UP_SHORTCUT, shortcut)
    }

    fun setDesktopGestureDownShortcut(shortcut: String?) {
        putStringByResId(R.string.DESKTOP_GESTURE_DOWN_SHORTCUT, shortcut)
    }

    fun getStartMenuUserName(): String = getStringByResId(R.string.START_MENU_USER_NAME, "User name")

    fun setFileManagerSortBy(sortBy: String?) {
        putStringByResId(R.string.FILE_MANAGER_SORT_BY, sortBy)
    }

    // Per-package keys: fixed prefix followed by the package name with dots replaced
    fun isPackageEnabled(packageName: String): Boolean {
        // Unknown packages default to enabled. For example, "com.example.app" is stored as the
        // prefix plus "com_example_app", and setPackageEnabled builds the same key.
        return getBoolean2("2131951661${packageName.replace(".", "_")}", true)
    }

    fun setTilePanelItemEnabled(tileTitle: String, enabled: Boolean) {
        // This key is built the same way as in isTileEnabled, with "-" turned into "_", so both
        // methods use one key.
        val key = "2131951708${tileTitle.replace("-", "_")}"
        putBoolean2(key = key, value = enabled)

        // Keep the number of disabled tiles in sync, never decrementing below zero
        if (enabled) {
            // Each call adjusts the count, even if the tile was already in the requested state.
            val currentCount = getIntByResId(R.string.TILES_PANEL_DISABLED_ITEMS_COUNT, 0)
            putIntByResId(
                R.string.TILES_PANEL_DISABLED_ITEMS_COUNT,
                if (currentCount > 0) currentCount - 1 else currentCount
            )
        } else {
            putIntByResId(
                R.string.TILES_PANEL_DISABLED_ITEMS_COUNT,
                getIntByResId(R.string.TILES_PANEL_DISABLED_ITEMS_COUNT, 0) + 1
            )
        }
    }

    fun setFileManagerViewStyle(viewStyle: String?) {
        putStringByResId(R.string.FILE_MANAGER_VIEW_STYLE, viewStyle)
    }

    fun getWallpapersFolder(): String = getStringByResId(R.string.WALLPAPERS_FOLDER, "default")

    fun isRecentAppsEnabled(): Boolean = getBooleanByResId(R.string.RECENT_APPS_ENABLED, true)

    fun isFilePreviewEnabled(): Boolean = getBooleanByResId(R.string.FILE_MANAGER_PREVIEW_FILES, true)

    fun isTileEnabled(prefKey: String?): Boolean {
        // prefKey must not be null, and tiles with no stored value default to enabled.
        return getBoolean2("2131951708${prefKey!!.replace("-", "_")}", true)
    }

    fun isNavigationBarHidden(): Boolean = getBoolean2("isNavigationBarHidden", true)

    fun isFileManagerNavigationPanelVisible(): Boolean = getBooleanByResId(R.string.FILE_MANAGER_VISIBILITY_NAVIGATION_PANEL, true)

    fun getFileManagerQuickAccessWidth(): Int = getIntByResId(R.string.FILE_MANAGER_QUICK_ACCESS_WIDTH, 30)

    fun getFileManagerGridSpanCount(): Int = getIntByResId(R.string.FILE_MANAGER_GRID_SPAN_COUNT, 4)

    fun setWallpapersFolder(value: String) {
        putStringByResId(R.string.WALLPAPERS_FOLDER, value)
    }

    fun setDesktopGridIconSize(value: String) {
        putStringByResId(R.string.DESKTOP_GRID_ICON_SIZE, value)
    }

    fun getFileManagerViewStyle(): String = getStringByResId(R.string.FILE_MANAGER_VIEW_STYLE, "list")
    fun getViewMode(): String = getFileManagerViewStyle()

    fun getAccentColor(): String = getStringByResId(R.string.ACCENT_COLOR, "#1976D2")

    fun isFileManagerShowHiddenFiles(): Boolean = getBooleanByResId(R.string.FILE_MANAGER_SHOW_HIDDEN_FILES, false)

    fun getDefaultTheme(): String = getStringByResId(R.string.LAUNCHER_PREF_DEFAULT_THEME, "Light")
    fun getTheme(): String = getDefaultTheme()

    fun setPackageEnabled(packageName: String, enabled: Boolean) {
        putBoolean2("2131951661${packageName.replace(".", "_")}", enabled)
    }
}
