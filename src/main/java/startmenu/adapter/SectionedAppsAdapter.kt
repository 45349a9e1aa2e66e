/*
 * Flattens the sections of a GroupedAppsAdapter into one RecyclerView list, where each section
 * gives a header row followed by its app rows. Parallel arrays map every adapter position to a
 * header flag, a section index and a child index. rebuildItems fills these arrays on attach and,
 * through the observer registered in init, after every notify call, so data changes must be
 * followed by a notify. View types are -1 for headers, -2 for footers and -3 for app rows. The
 * code works only when the concrete instance is a GroupedAppsAdapter.
 */
package startmenu.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintTextBinding
import app.binding.ItemIconTextBinding
import app.model.AppInfo
import app.startmenu.ui.ChildClickListener
import app.startmenu.ui.GroupedAppsAdapter
import app.startmenu.ui.AppItemLongClickListener
import app.ui.IconLoader
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity

abstract class SectionedAppsAdapter<H : RecyclerView.ViewHolder, VH : RecyclerView.ViewHolder, F : RecyclerView.ViewHolder> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * All arrays are indexed by adapter position and stay null until the first rebuildItems.
     */
    private var childIndices: IntArray? = null
    private var footerFlags: BooleanArray? = null
    private var headerFlags: BooleanArray? = null
    /**
     * Total rows including headers. It is 0 until the first rebuild, so an unattached adapter
     * reports no rows.
     */
    private var itemCount = 0
    private var sectionIndices: IntArray? = null

    init {
        registerAdapterDataObserver(SectionObserver())
    }

    /**
     * footerFlags is always set to false here, so no row ever becomes a footer.
     */
    private fun setItemInfo(i: Int, z: Boolean, i2: Int, i3: Int) {
        this.headerFlags!![i] = z
        this.footerFlags!![i] = false
        this.sectionIndices!![i] = i2
        this.childIndices!![i] = i3
    }

    /**
     * The cast throws ClassCastException for any other subclass. Example: sections of 2 and 3 apps
     * give 7 rows. Position 0 is section 0's header and positions 1–2 are its children 0–1.
     * Position 3 is section 1's header and positions 4–6 are its children 0–2.
     */
    fun rebuildItems() {
        val baseAdapter = this as GroupedAppsAdapter
        var size = 0
        for (i in 0 until baseAdapter.sections.size) {
            // one header per section, no footer
            size += baseAdapter.sectionItems[i].size + 1 + 0
        }
        this.itemCount = size
        this.sectionIndices = IntArray(size)
        this.childIndices = IntArray(size)
        this.headerFlags = BooleanArray(size)
        this.footerFlags = BooleanArray(size)
        val sectionCount: Int = baseAdapter.sections.size
        var i4 = 0
        for (i3 in 0 until sectionCount) {
            setItemInfo(i4, true, i3, 0)
            i4++
            val itemCount: Int = baseAdapter.sectionItems[i3].size
            for (i2 in 0 until itemCount) {
                setItemInfo(i4, false, i3, i2)
                i4++
            }
        }
    }

    override fun getItemCount(): Int {
        return this.itemCount
    }

    /**
     * Rebuilds lazily while an array is still null, then picks the type from the flags alone.
     */
    override fun getItemViewType(i: Int): Int {
        if (this.sectionIndices == null) {
            rebuildItems()
        }
        val i2 = this.sectionIndices!![i]
        val i3 = this.childIndices!![i]
        if (this.headerFlags == null) {
            rebuildItems()
        }
        if (this.headerFlags!![i]) {
            return -1
        }
        if (this.footerFlags == null) {
            rebuildItems()
        }
        return if (this.footerFlags!![i]) {
            -2
        } else -3
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        rebuildItems()
    }

    /**
     * Header rows show sections[i2]. App rows look up appsBySection by that section name at index
     * i3.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val i2 = this.sectionIndices!![i]
        val i3 = this.childIndices!![i]
        if (this.headerFlags == null) {
            rebuildItems()
        }
        if (this.headerFlags!![i]) {
            val baseAdapter = this as GroupedAppsAdapter
            val binding = (holder as GroupedAppsAdapter.SectionHeaderViewHolder).binding as ConstraintTextBinding
            binding.title.text = baseAdapter.sections[i2]
            return
        }
        if (this.footerFlags == null) {
            rebuildItems()
        }
        if (this.footerFlags!![i]) {
            holder as GroupedAppsAdapter.EmptyViewHolder
            return
        }
        val baseAdapter = this as GroupedAppsAdapter
        val itemHolder = holder as GroupedAppsAdapter.SectionItemViewHolder
        // Throws when the section name has no entry in appsBySection. Each entry must hold at
        // least as many apps as the matching sectionItems list that the row count came from.
        val appItem = baseAdapter.appsBySection[baseAdapter.sections[i2]]!![i3] as AppInfo
        val activity = baseAdapter.activity as StartMenuActivity
        val cacheManager: IconLoader = baseAdapter.cacheManager
        val binding = itemHolder.binding as ItemIconTextBinding
        // packageName must be non-null, or the !! throws.
        cacheManager.loadIcon(binding.appIconView, appItem.packageName!!)
        binding.appLabel.text = appItem.label
        binding.root.setOnLongClickListener(AppItemLongClickListener(activity, appItem))
        (itemHolder.binding as ItemIconTextBinding).root.setOnClickListener(ChildClickListener(baseAdapter, i2, i3))
    }

    /**
     * Checks required children by id without the generated binding inflate methods. missingId
     * names the first absent child in the thrown NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val baseAdapter = this as GroupedAppsAdapter
        // Starts as rootView, so a missing root in either layout is reported under that id.
        var missingId = R.id.rootView
        if (i == -1) {
            val view = baseAdapter.inflater.inflate(R.layout.start_menu_all_apps_header, parent, false)
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.rootView) != null) {
                missingId = androidx.media.R.id.title
                val title = ViewBindings.findChildViewById<TextView>(view, androidx.media.R.id.title)
                if (title != null) {
                    val binding = ConstraintTextBinding(view as ConstraintLayout, title)
                    return GroupedAppsAdapter.SectionHeaderViewHolder(binding)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (i == -2) {
            // Footer view holders are not supported
            return null as RecyclerView.ViewHolder
        }
        // Every view type other than -1 and -2 inflates an app row. The checks run icon, then
        // label, then root.
        val view = baseAdapter.inflater.inflate(R.layout.start_menu_all_apps_item, parent, false)
        val appIconView = ViewBindings.findChildViewById<ImageView>(view, R.id.appIconView)
        if (appIconView != null) {
            val appLabel = ViewBindings.findChildViewById<TextView>(view, R.id.appLabel)
            if (appLabel != null) {
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.rootView) != null) {
                    val binding = ItemIconTextBinding(view as ConstraintLayout, appIconView, appLabel)
                    return GroupedAppsAdapter.SectionItemViewHolder(binding)
                }
            } else {
                missingId = R.id.appLabel
            }
        } else {
            missingId = R.id.appIconView
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Every notification, even for a single changed or moved row, rebuilds the whole table from
     * sectionItems.
     */
    inner class SectionObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            rebuildItems()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            rebuildItems()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            rebuildItems()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            rebuildItems()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            rebuildItems()
        }
    }

}
