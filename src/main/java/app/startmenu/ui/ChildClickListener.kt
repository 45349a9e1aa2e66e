/*
 * Handles a tap on one app inside a GroupedAppsAdapter section by resolving
 * sectionKeys[groupPosition] and childPosition only when the tap happens.
 */
package app.startmenu.ui

import android.view.View
import app.model.AppInfo
import app.ui.LauncherActions

class ChildClickListener(
    val adapter: GroupedAppsAdapter,
    val groupPosition: Int,
    val childPosition: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If a selection listener is set, the app goes to it. Otherwise the app opens by package
        // name, and a null packageName throws.
        if (adapter.itemClickListener != null) {
            // Throws if the section key is no longer in sectionMap.
            val appInfo =
                adapter.sectionMap[adapter.sectionKeys[groupPosition]]!![childPosition]
            adapter.itemClickListener!!.onAppSelected(
                appInfo
            )
        } else {
            val appItem =
                adapter.sectionMap[adapter.sectionKeys[groupPosition]]!![childPosition]
            LauncherActions.openApp(adapter.externalActions, appItem.packageName!!)
        }
    }
}
