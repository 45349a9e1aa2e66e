/*
 * Shows titled sections, each with a vertical list of child items built from an ordered map. Keys
 * and values are copied into index-aligned lists, and each bound section row gets a new
 * SectionChildAdapter with its position passed as viewType. Only the first section's children get
 * a long-press popup. Each child adapter passes itself to the app's field injector when it is
 * built.
 */
package app.pcview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AppUtils
import app.binding.ChildViewHolderBinding
import app.binding.GroupViewHolderBinding
import app.filemanager.CancelClickListener
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.FolderClickListener
import app.launcher.LongClickPopupListener
import app.launcher.storage.LauncherDataStore
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.thispc.ThisPC

class SectionAdapter(val thisPC: ThisPC, map: LinkedHashMap<PinnedItem, List<PinnedItem>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val groups: ArrayList<PinnedItem> = arrayListOf()
    val children: ArrayList<List<PinnedItem>> = arrayListOf()
    val inflater = LayoutInflater.from(thisPC)

    init {
        groups.addAll(map.keys)
        children.addAll(map.values)
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val _holder = holder as SectionViewHolder
        _holder.binding.title.text = groups[position].title
        // Picks the section icon by an exact, case-sensitive match on the title. Any title other
        // than the two listed falls back to the this_pc drawable.
        AppUtils.loadImageRes(
            _holder.binding.icon,
            when (groups[position].title) {
                "Quick access" -> {
                    R.drawable.quick_access
                }
                "This PC" -> {
                    R.drawable.this_pc
                }
                else -> R.drawable.this_pc
            }
        )
        AppUtils.loadImageRes(_holder.binding.indicator, R.drawable.keyboard_down_white)
        _holder.binding.childView.layoutManager = LinearLayoutManager(thisPC)
        // The section position becomes the child adapter's viewType and decides whether long-press
        // is attached.
        val adapter = SectionChildAdapter(thisPC, children[position], position)
        _holder.binding.childView.adapter = adapter

        _holder.binding.root.setOnClickListener(CancelClickListener(holder, 1))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SectionViewHolder(GroupViewHolderBinding.inflate(inflater, parent))
    }

    class SectionViewHolder(val binding: GroupViewHolderBinding) : RecyclerView.ViewHolder(binding.root)

    class SectionChildAdapter(@JvmField val thisPC: ThisPC, val childData: List<PinnedItem>, val viewType: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val inflater = LayoutInflater.from(thisPC)
        fun getThisPC() = thisPC
        /**
         * Nothing in this class assigns listener, so reading it before it is set throws
         * UninitializedPropertyAccessException.
         */
        lateinit var listener: LauncherDataStore

        /**
         * Hands this adapter to the injector from AppModule. The cast throws ClassCastException if
         * that injector is not a FieldInjector.
         */
        init {
            (AppModule.getInjector(thisPC) as FieldInjector).onListChanged(this)
        }

        override fun getItemCount(): Int {
            return childData.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val _holder = holder as SectionChildViewHolder
            _holder.binding.titleView.text = childData[position].title
            AppUtils.loadImageRes(_holder.binding.iconView, childData[position].order)
            // The click listener gets this adapter and the row position rather than the item, so
            // it depends on childData keeping that index.
            _holder.binding.rootView.setOnClickListener(FolderClickListener(this, position, 1))

            // Only children of the first section react to long-press. Other sections' rows keep
            // whatever long-click listener they already had.
            if (viewType == 0) {
                _holder.binding.rootView.setOnLongClickListener(LongClickPopupListener(this, position, 1))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return SectionChildViewHolder(ChildViewHolderBinding.inflate(inflater, parent))
        }

        class SectionChildViewHolder(val binding: ChildViewHolderBinding) : RecyclerView.ViewHolder(binding.rootView)
    }
}
