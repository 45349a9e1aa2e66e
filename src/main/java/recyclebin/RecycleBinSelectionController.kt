/*
 * Holds a LauncherSettings and a LauncherActions that injection fills; reading either before
 * injection throws.
 */
package recyclebin

import app.launcher.storage.LauncherSettings
import app.ui.LauncherActions
import javax.inject.Inject

class RecycleBinSelectionController {
    @Inject
    lateinit var launcherSettings: LauncherSettings

    @Inject
    lateinit var executor: LauncherActions
}
