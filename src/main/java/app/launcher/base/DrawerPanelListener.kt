/*
 * Reacts to the launcher's drawer layout for two panels. Closing the notification panel resets its
 * sections through a ContextMenuClickListener click, and opening the smart panel refreshes its
 * recent-apps list. The refresh sorts the stored list, diffs it against the adapter's current
 * items, swaps the items in and then dispatches the diff, so only changed rows are rebound.
 */
package app.launcher.base

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.DiffUtil
import app.launcher.storage.ListSorter
import app.desktopmenu.ContextMenuClickListener
import app.diff.AppItemDiffCallback

class DrawerPanelListener(private val activity: BaseLauncherActivity) : DrawerLayout.DrawerListener {
    override fun onDrawerClosed(drawerView: View) {
        if (drawerView.id == activity.baseBinding.notificationPanel.id) {
            val notificationPanel = activity.baseBinding.notificationPanel
            // Hide the panel's open sections.
            // Tile editing, the one section that stays open, ends as its Done button ends it.
            ContextMenuClickListener(notificationPanel, 3).onClick(notificationPanel)
        }
    }

    override fun onDrawerOpened(drawerView: View) {
        if (drawerView.id == activity.baseBinding.smartPanel.id) {
            val smartPanel = activity.baseBinding.smartPanel
            val list = smartPanel.gsonPreferenceData.getRecentApps()
            list.sortWith(ListSorter(1))
            val adapter = smartPanel.recentAppsAdapter
            if (adapter != null) {
                // The diff must be computed before the adapter's items are cleared, because it
                // reads them as the old list; clearing first would make every row look new.
                val result = DiffUtil.calculateDiff(AppItemDiffCallback(adapter.items, list))
                adapter.items.clear()
                adapter.items.addAll(list)
                result.dispatchUpdatesTo(adapter)
            }
        }
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

    }

    override fun onDrawerStateChanged(newState: Int) {

    }
}
