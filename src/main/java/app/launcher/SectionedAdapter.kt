/*
 * Flattens sections into one RecyclerView list: each section becomes a header row followed by its
 * child rows. rebuildIndex fills parallel arrays that map every flat position to its section, its
 * child index and its header or footer flag. It runs when the adapter is attached, after every
 * data-change notification, and whenever an array is still null. The class casts itself to
 * SectionedSearchAdapter to read headers, sections, the inflater and the loaders, so it only works
 * as that subclass. Binding fills a header label, or fills a child row's icon and label from the
 * item type and the section name, then attaches click and long-click listeners.
 */
package app.launcher

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.accessibility.AppUtils
import app.binding.EmptyLayoutBinding
import app.binding.TextOnlyItemBinding
import app.binding.TileItemBinding
import app.model.AppInfo
import app.thumbnail.FileThumbnailLoader
import com.prilazo.win11xlauncher.release.R

abstract class SectionedAdapter<H : RecyclerView.ViewHolder, VH : RecyclerView.ViewHolder, F : RecyclerView.ViewHolder> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until the first rebuildIndex; after that there is one entry per flat position.
     */
    var groupIndex: IntArray? = null
    /**
     * 0 for header rows; otherwise the item's index within sections[group].
     */
    var childIndex: IntArray? = null
    /**
     * True only at the first position of each section.
     */
    var isHeaderItem: BooleanArray? = null
    /**
     * rebuildIndex always writes false, so type -2 never comes from this index.
     */
    var isFooterItem: BooleanArray? = null
    /**
     * Stays 0 until the first rebuild, so an adapter that has not been attached shows no rows.
     */
    private var itemCount = 0

    init {
        // Registered in init, so every notify call on this adapter rebuilds the index and the row
        // count.
        registerAdapterDataObserver(ResultsDataObserver())
    }

    /**
     * Every kind of change ignores its range and rebuilds the whole index, at a cost that grows
     * with the total row count.
     */
    inner class ResultsDataObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            rebuildIndex()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            rebuildIndex()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            rebuildIndex()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            rebuildIndex()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            rebuildIndex()
        }
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    // -1 = section header, -2 = section footer, -3 = child item
    override fun getItemViewType(position: Int): Int {
        // Example: with headers Apps and Photos holding 2 and 1 items, positions 0 to 4 map to
        // header, child, child, header, child, so position 3 returns -1.
        if (groupIndex == null) {
            rebuildIndex()
        }
        val gi = groupIndex!![position]
        val ci = childIndex!![position]
        if (isHeaderItem == null) {
            rebuildIndex()
        }
        if (isHeaderItem!![position]) {
            return -1
        }
        if (isFooterItem == null) {
            rebuildIndex()
        }
        return if (isFooterItem!![position]) {
            -2
        } else -3
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Rebuilding on attach makes getItemCount correct before the RecyclerView asks for its
        // first rows.
        rebuildIndex()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val gi = groupIndex!![position]
        val ci = childIndex!![position]
        if (isHeaderItem == null) {
            rebuildIndex()
        }
        // A header row shows headers[gi] as its label.
        if (isHeaderItem!![position]) {
            (holder as SectionedSearchAdapter.HeaderViewHolder).binding.label.text = (this as SectionedSearchAdapter).headers[gi] as CharSequence
        } else {
            if (isFooterItem == null) {
                rebuildIndex()
            }
            // Footer rows get no data bound.
            if (isFooterItem!![position]) {
                (holder as SectionedSearchAdapter.EmptyViewHolder)
            } else {
                val adapter = this as SectionedSearchAdapter
                val itemVH = holder as SectionedSearchAdapter.ItemViewHolder
                // The section index selects the list and the child index selects the item within
                // it.
                val data = adapter.sections[gi]
                val obj = data[ci] as Parcelable
                // The item type picks which image view is visible and which text the label shows;
                // only AppInfo items use appIconView, loaded by package name.
                if (obj is QueryResultFileWrapper) {
                    itemVH.viewBinding.appIconView.visibility = View.GONE
                    itemVH.viewBinding.icon.visibility = View.VISIBLE
                    itemVH.viewBinding.labelView.text = (obj as QueryResultFileWrapper).file?.name
                } else if (obj is PrefPair) {
                    itemVH.viewBinding.appIconView.visibility = View.GONE
                    itemVH.viewBinding.icon.visibility = View.VISIBLE
                    itemVH.viewBinding.labelView.text = (obj as PrefPair).prefName
                } else if (obj is AppInfo) {
                    val appInfo = obj as AppInfo
                    itemVH.viewBinding.appIconView.visibility = View.VISIBLE
                    itemVH.viewBinding.icon.visibility = View.GONE
                    itemVH.viewBinding.labelView.text = appInfo.label
                    adapter.appIconLoader.loadIcon(itemVH.viewBinding.appIconView, appInfo.packageName!!)
                }
                // The section name then overrides the icon. Example: a file wrapper in "Photos"
                // gets an image thumbnail. A header such as "Apps" matches no case and keeps the
                // setup from the type branch.
                when (adapter.headers[gi] as String) {
                    "Photos" -> {
                        itemVH.viewBinding.appIconView.visibility = View.GONE
                        itemVH.viewBinding.icon.visibility = View.VISIBLE
                        // The cast assumes these media sections hold only QueryResultFileWrapper
                        // items.
                        adapter.imageLoaderHelper.loadImageThumbnail((obj as QueryResultFileWrapper).file!!, itemVH.viewBinding.icon)
                    }
                    "Videos" -> {
                        itemVH.viewBinding.appIconView.visibility = View.GONE
                        itemVH.viewBinding.icon.visibility = View.VISIBLE
                        adapter.imageLoaderHelper.loadVideoThumbnail((obj as QueryResultFileWrapper).file!!, itemVH.viewBinding.icon)
                    }
                    "Music" -> {
                        itemVH.viewBinding.appIconView.visibility = View.GONE
                        itemVH.viewBinding.icon.visibility = View.VISIBLE
                        adapter.imageLoaderHelper.loadAudioThumbnail((obj as QueryResultFileWrapper).file!!, itemVH.viewBinding.icon)
                    }
                    "Document" -> {
                        itemVH.viewBinding.appIconView.visibility = View.GONE
                        itemVH.viewBinding.icon.visibility = View.VISIBLE
                        adapter.imageLoaderHelper
                        // Document rows show an icon chosen from the file's type instead of a
                        // thumbnail.
                        FileThumbnailLoader.setFileTypeIcon((obj as QueryResultFileWrapper).file!!, itemVH.viewBinding.icon)
                    }
                    "Settings" -> {
                        itemVH.viewBinding.appIconView.visibility = View.GONE
                        itemVH.viewBinding.icon.visibility = View.VISIBLE
                        val loader = adapter.imageLoaderHelper
                        // Settings rows all share one drawable, tinted dark grey under the "Light"
                        // theme and light grey under any other theme.
                        AppUtils.loadImageRes(itemVH.viewBinding.icon, R.drawable.ic_outline_settings_24)
                        if (loader.launcherSettings.getDefaultTheme() == "Light") {
                            AppUtils.setImageViewTint(itemVH.viewBinding.icon, R.color.md_grey_900)
                        } else {
                            AppUtils.setImageViewTint(itemVH.viewBinding.icon, R.color.md_grey_100)
                        }
                    }
                }
                // The click listener receives the section index and the item; the long-click
                // listener receives only the item.
                itemVH.viewBinding.root.setOnClickListener(CategoryClickListener(adapter, gi, obj))
                itemVH.viewBinding.root.setOnLongClickListener(ParcelableLongClickListener(adapter, obj))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Id reported when a required child view is missing from the layout
        var missingId = androidx.media.R.id.title
        // The view type sets the layout: -1 is a header, -2 a footer, and any other value a child
        // row.
        if (viewType == -1) {
            val view = (this as SectionedSearchAdapter).inflater.inflate(R.layout.search_menu_query_all_item_header, parent, false)
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.rootView) != null) {
                val titleView = ViewBindings.findChildViewById<TextView>(view, androidx.media.R.id.title)
                if (titleView != null) {
                    val binding = TextOnlyItemBinding(view as ConstraintLayout, titleView)
                    return SectionedSearchAdapter.HeaderViewHolder(binding)
                }
            } else {
                missingId = R.id.rootView
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == -2) {
            val view = (this as SectionedSearchAdapter).inflater.inflate(R.layout.search_menu_query_all_item_footer, parent, false)
            // The footer's icon, root and title must all be present, even though the binding keeps
            // only the root.
            if (ViewBindings.findChildViewById<ImageView>(view, androidx.media.R.id.icon) != null) {
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.rootView) != null) {
                    if (ViewBindings.findChildViewById<TextView>(view, androidx.media.R.id.title) != null) {
                        val binding = EmptyLayoutBinding(view as ConstraintLayout)
                        return SectionedSearchAdapter.EmptyViewHolder(binding)
                    }
                } else {
                    missingId = R.id.rootView
                }
            } else {
                missingId = androidx.media.R.id.icon
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Views are checked in this order: appIconView, icon, iconFrameLayout, indicator,
        // rootView, title. The exception names the first one that is missing.
        val view = (this as SectionedSearchAdapter).inflater.inflate(R.layout.search_menu_query_all_item, parent, false)
        val appIconView = ViewBindings.findChildViewById<ImageView>(view, R.id.appIconView)
        if (appIconView != null) {
            val iconView = ViewBindings.findChildViewById<ImageView>(view, androidx.media.R.id.icon)
            if (iconView != null) {
                val iconFrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.iconFrameLayout)
                if (iconFrameLayout != null) {
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.indicator) != null) {
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.rootView) != null) {
                            val titleView = ViewBindings.findChildViewById<TextView>(view, androidx.media.R.id.title)
                            if (titleView != null) {
                                val binding = TileItemBinding(view as ConstraintLayout, appIconView, iconView, iconFrameLayout, titleView)
                                return SectionedSearchAdapter.ItemViewHolder(binding)
                            }
                        } else {
                            missingId = R.id.rootView
                        }
                    } else {
                        missingId = R.id.indicator
                    }
                } else {
                    missingId = R.id.iconFrameLayout
                }
            } else {
                missingId = androidx.media.R.id.icon
            }
        } else {
            missingId = R.id.appIconView
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Gives the number of child rows in a section, not counting its header row.
     */
    abstract fun childCount(position: Int): Int

    // Maps every adapter position to its section, child index and header/footer flags
    fun rebuildIndex() {
        // Two passes are made: the first sizes the arrays and the second fills them, so childCount
        // must give the same value in both.
        val adapter = this as SectionedSearchAdapter
        var numGroups = adapter.headers.size
        var numItems = 0
        var group = 0
        while (group < numGroups) {
            // Each section adds its children plus one header and no footer. Counts 2, 0 and 3 give
            // 3 + 1 + 4 = 8 rows, so an empty section still shows its header.
            numItems += childCount(group) + 1 + 0
            ++group
        }
        itemCount = numItems
        groupIndex = IntArray(numItems)
        childIndex = IntArray(numItems)
        isHeaderItem = BooleanArray(numItems)
        isFooterItem = BooleanArray(numItems)
        var pos = 0
        numGroups = adapter.headers.size
        group = 0
        while (group < numGroups) {
            // Header slots record child index 0.
            fillSlot(pos, true, group, 0)
            ++pos
            val c = childCount(group)
            var child = 0
            while (child < c) {
                fillSlot(pos, false, group, child)
                ++pos
                ++child
            }
            ++group
        }
    }

    /**
     * Writes one row into all four arrays, which rebuildIndex must already have allocated at the
     * full size.
     */
    fun fillSlot(slot: Int, header: Boolean, group: Int, child: Int) {
        isHeaderItem!![slot] = header
        isFooterItem!![slot] = false
        groupIndex!![slot] = group
        childIndex!![slot] = child
    }
}
