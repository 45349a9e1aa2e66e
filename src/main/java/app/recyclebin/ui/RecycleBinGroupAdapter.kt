/*
 * Shows recycle bin content as a list of groups, each row holding its own nested list of items.
 * The constructor splits one LinkedHashMap into parallel group and child lists. Binding pairs them
 * by position, sets the title and icon, and builds a fresh ChildItemAdapter whose rows get click
 * listeners, with long clicks only in group 0.
 */
package app.recyclebin.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AppUtils
import app.binding.ChildViewHolderBinding
import app.binding.GroupViewHolderBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.storage.LauncherDataStore
import app.pcview.PinnedItem
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.recyclebin.RecycleBin

class RecycleBinGroupAdapter(val recycleBin: RecycleBin,
                             linkedHashMap: LinkedHashMap<PinnedItem, List<PinnedItem>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both lists come from the same LinkedHashMap, whose insertion order keeps groups[i] matched
     * with childDataLists[i].
     */
    val groups: ArrayList<PinnedItem> = ArrayList<PinnedItem>(linkedHashMap.keys)
    val childDataLists: ArrayList<List<PinnedItem>> = ArrayList<List<PinnedItem>>(linkedHashMap.values)
    val inflater: LayoutInflater = LayoutInflater.from(recycleBin)

    override fun getItemCount(): Int {
        return groups.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only one view type exists, so every holder was created below as a GroupViewHolder.
        val groupViewHolder = holder as GroupViewHolder
        groupViewHolder.binding.title.text = groups[position].title
        // The icon is chosen by exact title: "Quick access" gets quick_access, while "This PC" and
        // any other title fall back to this_pc.
        AppUtils.loadImageRes(groupViewHolder.binding.icon, when (groups[position].title) {
            "Quick access" -> R.drawable.quick_access
            "This PC" -> R.drawable.this_pc
            else -> R.drawable.this_pc
        })
        AppUtils.loadImageRes(groupViewHolder.binding.indicator, R.drawable.keyboard_down_white)
        // A new layout manager and child adapter are made on every bind, so a recycled row never
        // shows the previous group's items.
        groupViewHolder.binding.childView.layoutManager = LinearLayoutManager(recycleBin)
        val adapter = ChildItemAdapter(recycleBin, childDataLists[position],position)
        groupViewHolder.binding.childView.adapter = adapter
        // The whole group row takes clicks through MenuActionClickListener, given the holder and
        // 0.
        groupViewHolder.binding.root.setOnClickListener(MenuActionClickListener(groupViewHolder, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GroupViewHolder(GroupViewHolderBinding.inflate(inflater, parent))
    }

    class GroupViewHolder(val binding: GroupViewHolderBinding) :
        RecyclerView.ViewHolder(binding.root)


    class ChildItemAdapter(
        @JvmField val recycleBin: RecycleBin,
        @JvmField val childData: List<PinnedItem>,
        @JvmField val groupPosition: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Starts null and is not assigned anywhere in this class.
         */
        @JvmField
        var listener: LauncherDataStore? = null
        val inflater: LayoutInflater = LayoutInflater.from(recycleBin)

        /**
         * Runs during construction, so the adapter reaches the injector's onSidebarSelected before
         * any item is bound.
         */
        init {
            (AppModule.getInjector(recycleBin) as FieldInjector).onSidebarSelected(this)
        }

        override fun getItemCount(): Int {
            return childData.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val childViewHolder = holder as ChildViewHolder

            childViewHolder.binding.titleView.text = childData[position].title
            // The item's order value is passed as the icon's image resource.
            AppUtils.loadImageRes(childViewHolder.binding.iconView, childData[position].order)
            // Each click listener receives this adapter and the bound position.
            childViewHolder.binding.rootView.setOnClickListener(RecentPathClickListener(this,position))

            // Only items of the first group react to long clicks
            if(groupPosition == 0) {
                childViewHolder.binding.rootView.setOnLongClickListener(RecentPathLongClickListener(this,position))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ChildViewHolder(ChildViewHolderBinding.inflate(inflater, parent))
        }

        class ChildViewHolder(val binding: ChildViewHolderBinding) :
            RecyclerView.ViewHolder(binding.rootView)

    }
}
