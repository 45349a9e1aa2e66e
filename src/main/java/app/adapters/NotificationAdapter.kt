/*
 * RecyclerView adapter that shows one card per notification group, with a LinkedHashMap of package
 * snapshots as its data. The keys list copies the map's key order and is what every position
 * indexes into, so removeNotification updates the persistent store, the map and that list together
 * before a full refresh. Binding a card picks its latest entry for the icon and name, sorts the
 * group's entries in place, and hands them to a ChildNotificationsAdapter. It also wires the
 * expand, remove and options listeners with the bound position.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AppUtils
import app.binding.AppGroupBaseBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.ItemClickListener
import app.launcher.base.BaseLauncherActivity
import app.launcher.storage.LauncherDataStore
import app.model.AppSummary
import app.model.PackageSnapshot
import app.ui.IconLoader
import app.ui.SizeDescendingComparator
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.xcenter.notificationcenter.NotificationPanel
import java.util.Collections
import java.util.LinkedHashMap
import javax.inject.Inject

class NotificationAdapter(
    @JvmField val baseActivity: BaseLauncherActivity,
    @JvmField val notificationPanel: NotificationPanel,
    @JvmField var notificationHashMap: LinkedHashMap<String, PackageSnapshot>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(baseActivity)
    /**
     * Maps a position to a map key. It keeps the map's insertion order and must stay the same
     * length as the map, since getItemCount reads the map while binding reads this list.
     */
    @JvmField
    val keys = ArrayList<String>()
    private val cacheManager = IconLoader(baseActivity)

    /**
     * Filled by the injector call in init; any use before that throws because the property is
     * lateinit.
     */
    @Inject
    lateinit var gsonPreferenceData: LauncherDataStore

    init {
        keys.addAll(notificationHashMap.keys)
        (AppModule.getInjector(baseActivity) as FieldInjector).injectDependencies(this)
    }

    /**
     * The position must be valid in keys. The snapshot is read before the map entry goes, so the
     * store gets the real object rather than null.
     */
    fun removeNotification(position: Int) {
        val packageEntry = notificationHashMap[keys[position]]!!
        gsonPreferenceData.removeNotificationModel(packageEntry)
        notificationHashMap.remove(keys[position])
        keys.remove(keys[position])
        // A full refresh is needed because the listeners created in onBindViewHolder hold the old
        // positions, and every card after the removed one shifts down by one.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return notificationHashMap.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: AppGroupBaseBinding =
            DataBindingUtil.inflate(
                this.inflater,
                R.layout.notification_panel_notifications_item,
                viewGroup,
                false
            )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        i: Int
    ) {
        var childAdapter: ChildNotificationsAdapter
        val itemViewHolder: ItemViewHolder = viewHolder as ItemViewHolder
        val packageEntry: PackageSnapshot = notificationHashMap[keys[i]]!!
        val entries = packageEntry.entries!!
        // Picks the last entry as it stands before sorting. With 3 entries that is index 2; with 1
        // entry both branches give index 0.
        val latestEntry: AppSummary = entries[if (entries.size == 1) 0 else entries.size - 1]
        var (packageName) = latestEntry
        val binding: AppGroupBaseBinding = itemViewHolder.binding
        cacheManager.loadIcon(binding.icon, packageName!!)
        binding.appName.text = AppUtils.getAppName(baseActivity, packageName!!)
        // Sorts the snapshot's own list, so the child adapter and the expand listener share this
        // order.
        Collections.sort<AppSummary>(
            entries, SizeDescendingComparator()
        )
        childAdapter = ChildNotificationsAdapter(baseActivity, this, i, entries)
        binding.childNotifications.adapter = childAdapter
        if (entries.size > 1) {
            binding.moreNotifications.visibility = View.VISIBLE
            // With 4 entries the label reads "+3 notifications", counting every entry but one.
            binding.moreNotifications.text =
                "+" + (entries.size - 1) + " notifications"
            binding.moreNotifications.setOnClickListener(
                ExpandToggleListener(
                    binding,
                    childAdapter,
                    this,
                    entries
                )
            )
        } else {
            // Recycled holders may still show the label from an earlier multi-entry group, so it
            // is hidden explicitly.
            binding.moreNotifications.visibility = View.GONE
        }
        binding.remove.setOnClickListener(ItemClickListener(this, i, 1))
        binding.options.setOnClickListener(
            NotificationInfoClickListener(
                this,
                i,
                binding,
                latestEntry
            )
        )
    }

    class ItemViewHolder(val binding: AppGroupBaseBinding) :
        RecyclerView.ViewHolder(binding.root)
}
