package app.startmenu2

import app.accessibility.AppsLoadedListener
import app.model.AppInfo

class AppsListener(val fragment: AllAppsFragment) : AppsLoadedListener {
    /**
     * Passes the loaded list straight on; showApps sorts that same list in place.
     */
    override fun onAppsLoaded(apps: java.util.ArrayList<AppInfo>) {
        fragment.showApps(applicationItems = apps)
    }
}
