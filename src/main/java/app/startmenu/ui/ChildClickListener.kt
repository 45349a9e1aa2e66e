package app.startmenu.ui

import android.view.View
import com.prilazo.windix11launcherr22.models.AppItem

class ChildClickListener(
    val adapter: GroupedAppsAdapter,
    val groupPosition: Int,
    val childPosition: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A set selection listener takes priority, so in selection mode the app is handed back
        // rather than launched.
        if (adapter.itemClickListener != null) {
            // Throws if the section key is no longer in sectionMap or the entry is not an AppItem.
            val appInfo =
                adapter.sectionMap[adapter.sectionKeys[groupPosition]]!![childPosition] as AppItem
            adapter.itemClickListener!!.onAppSelected(
                appInfo
            )
        } else {
            val appItem =
                adapter.sectionMap[adapter.sectionKeys[groupPosition]]!![childPosition] as AppItem
            adapter.externalActions.launchApp(appItem.packageName)
        }
    }
}
