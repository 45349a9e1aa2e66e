/*
 * Hands the loaded app list, cast to AppInfo elements, to the dialog together with the selection
 * listener, so the grid is filled once loading finishes.
 */
package app.selector

import app.accessibility.AppsLoadedListener
import app.model.AppInfo

class AppSelectorCallback(
    val dialog: AppSelectorDialog,
    val listener: AppSelectorDialog.AppSelectedListener
) : AppsLoadedListener {

    override fun onAppsLoaded(apps: ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        dialog.showApps(apps as ArrayList<AppInfo>, listener)
    }
}
