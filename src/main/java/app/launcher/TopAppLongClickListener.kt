/*
 * On a long press on a top-app history entry, builds AppInfo using the entry's artist value as the
 * package and shows a SearchItemMenu dropped down from the view.
 */
package app.launcher

import android.os.Parcelable
import android.view.View
import app.menu.SearchItemMenu
import app.model.AppInfo
import app.model.HistoryEntry

/**
 * Shows a context menu on long click
 */
class TopAppLongClickListener(
    private val adapter: SearchMenuAdapter,
    private val topApp: HistoryEntry
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {

        val search = adapter.search
        val appInfo = AppInfo.AppInfoFactory.getForPackage(
            search, topApp.artist!!)

        val popup = SearchItemMenu(search, appInfo as Parcelable)

        popup.showAsDropDown(view)

        // Returning true consumes the long click.
        return true
    }

}
