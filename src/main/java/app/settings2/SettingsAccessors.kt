package app.settings2

import analytics.AnalyticsTracker
import app.launcher.storage.LauncherSettings
import com.prilazo.windix11launcherr22.MyApplication

/*
 * The forms in which the notification centre and settings code reads the launcher's settings,
 * licence and tracker: property forms of LauncherSettings' getters and the other names of the
 * same calls.
 */

val LauncherSettings.accentColor: String
    get() = getAccentColor()

val LauncherSettings.defaultTheme: String
    get() = getDefaultTheme()

val LauncherSettings.isProLicensed: Boolean
    get() = isProLicensed()

fun LauncherSettings.isPro(): Boolean = isProLicensed()

fun LauncherSettings.getUserName(): String = getStartMenuUserName()

fun MyApplication.getSettings(): LauncherSettings = launcherSettings

fun MyApplication.getPreferences(): LauncherSettings = launcherSettings

fun AnalyticsTracker.track(label: String?) = trackPreference(label)
