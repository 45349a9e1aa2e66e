package app.accessibility

import app.launcher.InstalledAppsLoader
import app.model.AppInfo
import java.util.concurrent.Callable

/**
 * Loads the installed apps, off the main thread.
 */
class DisclosureDialog(private val loader: InstalledAppsLoader) : Callable<ArrayList<AppInfo>> {
    override fun call(): ArrayList<AppInfo> = loader.loadInstalledApps()
}
