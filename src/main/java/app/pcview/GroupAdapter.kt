/*
 * Shows groups of items from an ordered map, and each group holds its own nested list of children.
 * The constructor splits the map into two parallel lists, so groups[i] is the header for
 * children[i]. Each bound group row gets a new ChildAdapter, and the group's position is passed in
 * as that adapter's viewType. Position 0 shows a two-column grid of simple icon tiles, and every
 * other position shows a vertical list of device rows with a usage bar. Taps on child rows go
 * through a GestureDetector to ThisPC.onItemClicked.
 */
package app.pcview

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.accessibility.AppUtils
import app.binding.GroupViewHolderBinding
import app.binding.ProgressItemBinding
import app.binding.SimpleItemBinding
import app.filemanager.ActionClickListener
import app.recyclebin.ui.GestureDetectorTouchListener
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.thispc.ThisPC

class GroupAdapter(val thisPC: ThisPC, map: LinkedHashMap<PinnedItem, List<PinnedItem>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val groups : ArrayList<PinnedItem> = arrayListOf()
    val children : ArrayList<List<PinnedItem>> = arrayListOf()
    val inflater = LayoutInflater.from(thisPC)

    /**
     * Keys and values come from the same LinkedHashMap, so both lists follow its insertion order
     * and stay index-aligned. An empty map gives zero rows.
     */
    init {
        groups.addAll(map.keys)
        children.addAll(map.values)
    }
    /**
     * Only groups sets the count, and children is read at the same index, so the two lists must
     * stay the same length.
     */
    override fun getItemCount(): Int {
        return groups.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val _holder = holder as GroupViewHolder
        _holder.binding.title.text = groups[position].title
        // This adapter never shows a group icon. The icon view is hidden on every bind, recycled
        // rows included.
        _holder.binding.icon.visibility = View.GONE
        AppUtils.loadImageRes(_holder.binding.indicator, R.drawable.keyboard_down_white)
        _holder.binding.childView.layoutManager = LinearLayoutManager(thisPC)
        // The group position doubles as the child adapter's layout choice. Position 0 gets tile
        // rows, and every other position gets device rows with progress bars.
        val adapter = ChildAdapter(thisPC, children[position], position)

        // The first group lays its children out two per row, so 5 items fill 3 rows. The other
        // groups stack one per row.
        if (position == 0)
            _holder.binding.childView.layoutManager = GridLayoutManager(thisPC, 2)
        else
            _holder.binding.childView.layoutManager = LinearLayoutManager(thisPC)

        _holder.binding.childView.adapter = adapter

        _holder.binding.root.setOnClickListener(ActionClickListener(_holder, 1))
    }

    /**
     * Checks each required view in a fixed order. missingId always holds the ID being checked, so
     * the exception names the first view that is absent. For example, if childView is found but
     * groupView is not, the message names groupView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(
            R.layout.group_view_holder_main_area,
            parent,
            false
        )
        var missingId = R.id.childView
        val childView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.childView)
        if (childView != null) {
            missingId = R.id.groupView
            // groupView only has to exist. It is not passed into the binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.groupView) != null) {
                missingId = R.id.icon
                val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
                if (icon != null) {
                    missingId = R.id.indicator
                    val indicator = ViewBindings.findChildViewById<ImageView>(view, R.id.indicator)
                    if (indicator != null) {
                        missingId = R.id.title
                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                        if (title != null) {
                            return GroupViewHolder(
                                GroupViewHolderBinding(view as ConstraintLayout, childView, icon, indicator, title)
                            )
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returns null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class GroupViewHolder(val binding: GroupViewHolderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * viewType here is the parent group's position, not RecyclerView's per-item view type. Because
     * getItemViewType is not overridden, every row in one ChildAdapter uses the same layout.
     */
    class ChildAdapter(val thisPC: ThisPC, val childData: List<PinnedItem>, val viewType: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val inflater = LayoutInflater.from(thisPC)

        override fun getItemCount(): Int {
            return childData.size
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = childData[position]
            // A new detector is built on every bind. Taps reach onSingleTap through it rather than
            // through a click listener.
            val detector = GestureDetector(thisPC, GestureForwarder(object : ItemGestureListener {
                // Tile rows from the first group also show breadcrumbs for the item's path. A null
                // path makes the !! throw a NullPointerException on tap. Device rows only report
                // the click.
                override fun onSingleTap() {
                    if (holder is ItemViewHolder) {
                        thisPC.onItemClicked(item)
                        thisPC.fileManager.showPathBreadcrumbs(dirPath = item.path!!)
                    } else {
                        thisPC.onItemClicked(item)
                    }
                }

                // Long press and double tap are received but do nothing.
                override fun onLongPress(event: MotionEvent?) {
                }

                override fun onDoubleTap() {
                }
            }))

            // The holder's class, set by onCreateViewHolder from the group position, decides which
            // binding gets filled.
            if (holder is ItemViewHolder) {
                holder.binding.label.text = childData[position].title
                // The order field is used as the drawable resource for the icon.
                AppUtils.loadImageRes(holder.binding.icon, childData[position].order)
            } else {
                val _holder = holder as DeviceViewHolder
                _holder.binding.title.text = childData[position].title
                // Joins two fields around a fixed phrase, so values "A" and "B" show as "A free of
                // B".
                _holder.binding.subtitle.text =
                    childData[position].subtitle + " free of " + childData[position].iconPath

                // flags is used both as the threshold test and as the bar's progress. A value of
                // 79 keeps the normal drawable, while 80 or more switches to the low-space
                // drawable.
                if (childData[position].flags >= 80) {
                    _holder.binding.progress.progressDrawable = ResourcesCompat.getDrawable(
                        thisPC.resources, R.drawable.drive_status_progress_less_space, null
                    )
                } else {
                    _holder.binding.progress.progressDrawable = ResourcesCompat.getDrawable(
                        thisPC.resources, R.drawable.drive_status_progress_normal, null
                    )
                }
                _holder.binding.progress.progress = childData[position].flags
                AppUtils.loadImageRes(_holder.binding.icon, childData[position].order)
            }

            // setOnTouchListener replaces any earlier listener, so a recycled view drops the
            // detector from its previous bind.
            holder.itemView.setOnTouchListener(GestureDetectorTouchListener(detector, 1))

        }

        /**
         * Reads this.viewType, the group position, instead of the parameter. missingId starts at
         * R.id.name, so a missing label or title is reported under that ID.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            var missingId = R.id.name
            // Only the first group inflates the tile layout. Every other group falls through to
            // the device layout below.
            if (this.viewType == 0) {
                val view = inflater.inflate(
                    R.layout.pc_base_item, parent,
                    false
                )
                val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
                if (icon != null) {
                    val label = ViewBindings.findChildViewById<TextView>(view, R.id.name)
                    if (label != null) {
                        return ItemViewHolder(SimpleItemBinding(view as ConstraintLayout, icon, label))
                    }
                } else {
                    // Set only when the icon lookup fails. If the icon is found but the label is
                    // missing, missingId stays at R.id.name.
                    missingId = R.id.icon
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            val view = inflater.inflate(
                R.layout.item_pc_display_child,
                parent,
                false
            )
            val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
            if (icon != null) {
                // The title is looked up under R.id.name. If it is missing, the error still
                // reports name, because missingId has not moved on yet.
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.name)
                if (title != null) {
                    missingId = R.id.status
                    val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.status)
                    if (subtitle != null) {
                        missingId = R.id.statusBar
                        val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.statusBar)
                        if (progress != null) {
                            return DeviceViewHolder(
                                ProgressItemBinding(view as ConstraintLayout, icon, title, subtitle, progress)
                            )
                        }
                    }
                }
            } else {
                missingId = R.id.icon
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }

        class ItemViewHolder(val binding: SimpleItemBinding) : RecyclerView.ViewHolder(binding.root)
        class DeviceViewHolder(val binding: ProgressItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
