package app.accessibility

import app.model.AppInfo
import io.reactivex.functions.Consumer

/**
 * Hands the loaded apps to the AppListLoader and then to each listener waiting for them, once.
 */
class QueryResultSettingWrapper(private val loader: AppListLoader) : Consumer<ArrayList<AppInfo>> {
    override fun accept(apps: ArrayList<AppInfo>) {
        loader.hiddenApps = apps
        loader.apps = ArrayList(apps)
        val waiting = ArrayList(loader.listeners)
        loader.listeners.clear()
        for (listener in waiting) {
            listener.onAppsLoaded(apps)
        }
    }
}
