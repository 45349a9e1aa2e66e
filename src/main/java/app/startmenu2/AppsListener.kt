/*
 * Forwards the loader's finished list to AllAppsFragment.showApps, casting its elements to AppInfo
 * without a check.
 */
package app.startmenu2

import app.accessibility.AppsLoadedListener
import app.model.AppInfo

class AppsListener(val fragment: AllAppsFragment) : AppsLoadedListener {
    override fun onAppsLoaded(apps: java.util.ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        fragment.showApps(applicationItems = apps as java.util.ArrayList<AppInfo>)
    }
}
