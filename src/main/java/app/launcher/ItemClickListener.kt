/*
 * Handles a row tap for one of two adapters, chosen by the type code: type 0 opens the file of a
 * SearchMenuAdapter result, and any other type deletes a NotificationAdapter entry.
 */
package app.launcher

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AppUtils
import app.adapters.NotificationAdapter

class ItemClickListener(val adapter: RecyclerView.Adapter<*>, val position: Int, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.type) {
            0 -> {
                val searchMenuAdapter = this.adapter as SearchMenuAdapter
                val fileWrapper = searchMenuAdapter.items[this.position] as QueryResultFileWrapper
                AppUtils.openFile(searchMenuAdapter.search, fileWrapper.file!!.path)
            }
            else -> {
                val notificationAdapter = this.adapter as NotificationAdapter
                notificationAdapter.gsonPreferenceData.removeNotificationModel(notificationAdapter.notificationHashMap[notificationAdapter.keys[this.position]]!!)
                // The key is read before keys.remove shifts later entries down; after the removal,
                // position would name a different key.
                val key = notificationAdapter.keys[this.position]
                notificationAdapter.notificationHashMap.remove(key)
                notificationAdapter.keys.remove(key)
                // Rebinds all rows so that listeners created with now-stale positions are
                // replaced.
                notificationAdapter.notifyDataSetChanged()
            }
        }
    }
}
