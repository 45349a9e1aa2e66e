package app.selector

import app.accessibility.AppsLoadedListener
import app.model.AppInfo
import app.picker.AppPickerHost

class AppSelectorCallback(
    val dialog: AppSelectorDialog,
    listener: AppPickerHost.PickedAppHandler
) : AppsLoadedListener {
    /**
     * The assignment compiles only because PickedAppHandler is an AppSelectedListener.
     */
    val listener: AppSelectorDialog.AppSelectedListener = listener

    override fun onAppsLoaded(apps: ArrayList<AppInfo>) {
        // The dialog fills only after the apps have loaded.
        dialog.showApps(apps, listener)
    }
}
