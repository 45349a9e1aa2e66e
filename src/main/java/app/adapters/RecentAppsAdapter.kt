/*
 * RecyclerView adapter for the recent-apps list, showing no more rows than the
 * RECENT_APPS_MAX_COUNT setting (default 25) allows. Each row takes one of two branches. Packages
 * listed in StoragePaths.pinnedPackages show an image resource from AppUtils and get
 * SortDescendingClickListener; all others show a cached app icon and get RecentAppRemoveListener.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.accessibility.AppUtils
import app.binding.SmartPanelRecentAppsItemBinding
import app.launcher.base.BaseLauncherActivity
import app.model.PackageEntry
import app.ui.IconLoader
import app.ui.StoragePaths
import app.ui.listeners.SortDescendingClickListener
import com.prilazo.win11xlauncher.release.R

class RecentAppsAdapter(
    private var baseActivity: BaseLauncherActivity,
    val items: ArrayList<PackageEntry>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var inflater: LayoutInflater = LayoutInflater.from(baseActivity)
    private val cacheManager = IconLoader(baseActivity)

    init {
        // Ids are plain positions (see getItemId), so an id follows the slot, not the package.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        // With 40 items and the default limit this yields 25 rows; with 10 items it yields 10.
        // Rows past the limit are never bound.
        return Math.min(
            items.size,
            baseActivity.launcherSettings.getInt(R.string.RECENT_APPS_MAX_COUNT, 25)
        )
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecentAppViewHolder(
            SmartPanelRecentAppsItemBinding.inflate(
                inflater,
                parent
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val RecentAppViewHolder: RecentAppViewHolder = holder as RecentAppViewHolder
        val packageEntry = items[i].packageName
        val name = items[i].name
        val smartPanelRecentAppsItemBinding =
            RecentAppViewHolder.binding as SmartPanelRecentAppsItemBinding
        // Both branches set the visibility of both icon views because a recycled holder may still
        // carry the other branch's state.
        if (StoragePaths.pinnedPackages.indexOf(packageEntry) >= 0) {
            smartPanelRecentAppsItemBinding.appIconView.visibility = View.GONE
            smartPanelRecentAppsItemBinding.icon.visibility = View.VISIBLE
            AppUtils.loadImageRes(
                smartPanelRecentAppsItemBinding.icon,
                AppUtils.getPackageIconRes(packageEntry)
            )
            // The listener holds the entry object itself, not the position.
            smartPanelRecentAppsItemBinding.root.setOnClickListener(
                SortDescendingClickListener(
                    2,
                    baseActivity,
                    items[i]
                )
            )
        } else {
            smartPanelRecentAppsItemBinding.appIconView.visibility = View.VISIBLE
            smartPanelRecentAppsItemBinding.icon.visibility = View.GONE
            cacheManager.loadIcon(smartPanelRecentAppsItemBinding.appIconView, packageEntry)
            smartPanelRecentAppsItemBinding.root.setOnClickListener(
                RecentAppRemoveListener(
                    baseActivity,
                    items[i]
                )
            )
        }
        smartPanelRecentAppsItemBinding.appLabel.text = name
    }

    class RecentAppViewHolder(binding: SmartPanelRecentAppsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: ViewBinding = binding
    }
}
