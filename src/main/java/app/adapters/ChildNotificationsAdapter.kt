/*
 * Lists the notifications of one app group inside the notification panel, nested under a parent
 * NotificationAdapter that knows this group as groupPosition. Settings and the persistent store
 * are field-injected when the adapter is built. Each row shows time, title and text, with tap and
 * remove clicks routed to NotificationOpenListener and NotificationExpandListener, which receive
 * this adapter and the holder. removeNotification keeps the stored groups and this in-memory list
 * in step, and hands control back to the parent once the group is empty.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.base.BaseLauncherActivity
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings
import app.binding.NotificationChildItemBinding
import app.model.AppSummary
import app.model.PackageSnapshot
import com.prilazo.win11xlauncher.release.R
import java.text.SimpleDateFormat
import java.util.Locale

class ChildNotificationsAdapter(
    @JvmField val baseActivity: BaseLauncherActivity,
    val notificationsAdapter: NotificationAdapter,
    val groupPosition: Int,
    @JvmField val notifications: ArrayList<AppSummary>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val inflater: LayoutInflater = LayoutInflater.from(baseActivity)

    lateinit var launcherSettings: LauncherSettings

    lateinit var gsonPreferenceData: LauncherDataStore

    /**
     * When false, getItemCount reports collapsedCount, one row by default, instead of the full
     * list size.
     */
    @JvmField
    var showAll: Boolean = false

    @JvmField
    var collapsedCount = 1

    init {
        val injector = AppModule.getInjector(baseActivity) as FieldInjector
        injector.injectDependencies(this)
    }

    // Removes the notification from the stored groups and from this list;
    // when the list becomes empty the whole group is removed from the parent adapter.
    fun removeNotification(notihication: AppSummary, position: Int, closeDrawer: Boolean) {
        // The stored group is matched by package name ignoring case, so a stored name
        // com.example.App matches packageName com.example.app; only the first match is used.
        val notifications = gsonPreferenceData.getNotificationModels()
        var notificationGroupModel: PackageSnapshot? = null
        var notificationGroupIndex = -1
        var notificationFound = false

        for (model in notifications) {
            if (model.name.equals(notihication.packageName, true)) {
                notificationGroupModel = model
                notificationGroupIndex = notifications.indexOf(model)
                notificationFound = true
                break
            }
        }

        if (notificationFound) {
            var entryIndex = -1
            var list = notifications[notificationGroupIndex].entries!!
            for (entry in list) {
                if (entry.id == notihication.id) {
                    entryIndex = list.indexOf(entry)
                    break
                }
            }
            // An entry id absent from the group leaves the stored list as it was, but the group is
            // still re-saved or dropped below according to its remaining size.
            if (entryIndex != -1) list.removeAt(entryIndex)
            if (list.size > 0) {
                notificationGroupModel!!.entries = list
                gsonPreferenceData.updateNotificationModel(notificationGroupModel)
            } else {
                // A group left with no entries is removed, and the whole list is rewritten instead
                // of updated in place.
                notifications.removeAt(notificationGroupIndex)
                gsonPreferenceData.saveNotificationModels(notifications)
            }
        }
        // The local row is removed even when nothing matched in storage, so position must index
        // this adapter's full list.
        this@ChildNotificationsAdapter.notifications.removeAt(position)
        if (this@ChildNotificationsAdapter.notifications.size > 0) {
            notifyDataSetChanged()
            // The drawer closes only when the caller asks and the setting allows it, which
            // defaults to true when unset; it is not toggled when the group empties.
            if (closeDrawer
                && launcherSettings.getBooleanByResId(R.string.NOTIFICATION_PANEL_CLOSE_PANEL_ON_NOTIFICATION_OPEN, true)
            ) {
                baseActivity.toggleRightDrawer()
            }
        } else {
            // With the last row gone, the parent is told to remove the group at groupPosition
            // instead of this adapter notifying its own change.
            notificationsAdapter.removeNotification(groupPosition)
        }
    }

    override fun getItemCount(): Int {
        return if (showAll) {
            notifications.size
        } else {
            collapsedCount
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ChildNotificationViewHolder
        val timeStampView = viewHolder.binding.timeStamp
        // Row data is read at bindingAdapterPosition, the holder's position within this adapter.
        val dateValue =
            notifications[viewHolder.bindingAdapterPosition].postTime
        // The pattern hh:mm a gives a 12-hour clock with a marker, so a post time of 14:05 shows
        // as 02:05 PM under an English locale.
        val simpleDateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        timeStampView.setText(simpleDateFormat.format(dateValue))
        viewHolder.binding.lastTitle.setText(notifications[viewHolder.bindingAdapterPosition].title)
        viewHolder.binding.lastDesc.setText(notifications[viewHolder.bindingAdapterPosition].text)
        viewHolder.binding.root.setOnClickListener(
            NotificationOpenListener(
                this, viewHolder
            )
        )
        viewHolder.binding.remove.setOnClickListener(
            NotificationExpandListener(
                this, viewHolder
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.notification_panel_child_notification, parent, false)
        // Tracks the id of the view that could not be found, for the error message
        var missingId = R.id.lastDesc
        val lastDesc = ViewBindings.findChildViewById<TextView>(view, R.id.lastDesc)
        if (lastDesc != null) {
            missingId = R.id.lastTitle
            val lastTitle = ViewBindings.findChildViewById<TextView>(view, R.id.lastTitle)
            if (lastTitle != null) {
                missingId = R.id.remove
                val remove = ViewBindings.findChildViewById<ImageView>(view, R.id.remove)
                if (remove != null) {
                    missingId = R.id.timeStamp
                    val timeStamp = ViewBindings.findChildViewById<TextView>(view, R.id.timeStamp)
                    if (timeStamp != null) {
                        missingId = R.id.timeStampIndicator
                        // timeStampIndicator must exist in the layout but is not kept in the
                        // binding.
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.timeStampIndicator) != null) {
                            val binding = NotificationChildItemBinding(
                                view as ConstraintLayout, lastDesc, lastTitle, remove, timeStamp
                            )
                            return ChildNotificationViewHolder(binding)
                        }
                    }
                }
            }
        }
        // missingId names the first view whose lookup failed, in the order lastDesc, lastTitle,
        // remove, timeStamp, timeStampIndicator.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    class ChildNotificationViewHolder(val binding: NotificationChildItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
