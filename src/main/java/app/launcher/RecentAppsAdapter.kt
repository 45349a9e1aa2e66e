/*
 * Shows recent apps as icon-and-label tiles in a RecyclerView. Each row is bound from a RecentApp:
 * packages in StoragePaths.pinnedPackages show a bundled drawable and get a CopyClickListener, and
 * all others get their icon from the IconLoader cache and a RenameClickListener. externalActions
 * is injected in the constructor, so it is set before any binding reads it.
 */
package app.launcher

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.accessibility.AppUtils
import app.binding.SmartPanelRecentAppsItemBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.model.RecentApp
import app.ui.IconLoader
import app.ui.LauncherActions
import app.ui.StoragePaths
import app.ui.listeners.CopyClickListener
import app.ui.listeners.RenameClickListener
import com.prilazo.windix11launcherr22.search.Search

class RecentAppsAdapter(var search: Search, items: ArrayList<Parcelable>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var externalActions: LauncherActions

    /**
     * Every item must be a RecentApp; onBindViewHolder casts each one and throws
     * ClassCastException otherwise.
     */
    var items: List<Parcelable> = items
    var inflater: LayoutInflater = LayoutInflater.from(this.search)
    val cacheManager = IconLoader(this.search)

    init {
        (AppModule.getInjector(this.search) as FieldInjector).injectDependencies(this)
        // IDs equal positions (row 2 gets id 2), so an ID follows the slot, not the app in it.
        setHasStableIds(true)
    }

    class RecentAppViewHolder(binding: SmartPanelRecentAppsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: ViewBinding = binding

        companion object {
            const val defaultViewType: Int = 0
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RecentAppViewHolder
        val item = items[position] as RecentApp
        val actions = this.externalActions
        val entryBinding = viewHolder.binding as SmartPanelRecentAppsItemBinding

        // packages listed here get a bundled icon instead of the cached app icon
        if (item.packageName in StoragePaths.pinnedPackages) {
            // Both image views are set on every bind because a recycled holder may still show the
            // view from the other branch.
            entryBinding.appIconView.setVisibility(View.GONE)
            entryBinding.icon.setVisibility(View.VISIBLE)
            AppUtils.setImageResource(entryBinding.icon, AppUtils.getPackageIconRes(item.packageName))
            entryBinding.root.setOnClickListener(CopyClickListener(this.search, actions, 1, item))
        } else {
            entryBinding.appIconView.setVisibility(View.VISIBLE)
            entryBinding.icon.setVisibility(View.GONE)
            cacheManager.loadIcon(entryBinding.appIconView, item.packageName)
            entryBinding.root.setOnClickListener(RenameClickListener(this.search, actions, 1, item))
        }
        // The label is set outside the branch, so both kinds of row show item.name.
        entryBinding.appLabel.setText(item.name)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecentAppViewHolder(SmartPanelRecentAppsItemBinding.inflate(this.inflater, parent))
    }
}
