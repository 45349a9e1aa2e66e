/*
 * Holds a LauncherSettings and a LauncherDataStore that injection fills; reading either before
 * injection throws UninitializedPropertyAccessException.
 */
package notifications

import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings
import javax.inject.Inject

class NotificationHelper {
    @Inject
    lateinit var launcherSettings: LauncherSettings

    @Inject
    lateinit var gsonPreferenceData: LauncherDataStore
}
