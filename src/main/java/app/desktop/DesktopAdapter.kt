/*
 * Backs the desktop grid with a RecyclerView adapter over the shared items list, which swapItems
 * reorders and persists through launcher.desktopItemStore. onCreateViewHolder sizes each cell from
 * the grid settings and records the RecyclerView. hideAllIcons and showOnlyIcon later use that
 * RecyclerView to toggle the dropShadow view on holders currently laid out. onBindViewHolder picks
 * the icon by item type, applies the show-icons setting and attaches an ItemTouchListener.
 * Dropping a regular item onto a folder rewrites the stored list and calls
 * launcher.refreshDesktop() instead of swapping.
 */
package app.desktop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AppUtils
import app.accessibility.ItemViewHolder
import app.core.Logger2
import app.launcher.ui.ItemTouchListener
import app.launcher.ui.LauncherItemClickHandler
import app.model.LauncherItem
import app.model.LauncherItemType
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.prilazo.win11xlauncher.release.R
import com.prilazo.win11xlauncher.release.databinding.ItemDesktopBinding
import com.prilazo.windix11launcherr22.launcher.Launcher
import org.json.JSONObject
import java.util.Collections
import java.util.Date

class DesktopAdapter(val launcher: Launcher, val items: ArrayList<LauncherItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only in onCreateViewHolder. The icon toggles below read it inside their try blocks, so
     * before any holder exists each position just prints a stack trace.
     */
    private lateinit var recyclerView: RecyclerView
    private val inflater: LayoutInflater = LayoutInflater.from(launcher)
    private val logger = Logger2("DesktopAdapter")

    /**
     * findViewHolderForAdapterPosition gives null for positions without a current holder, and the
     * null check skips those. An empty list makes the range 0..-1, which runs no iterations.
     */
    fun hideAllIcons() {
        val start = 0
        val end = itemCount - 1
        for (position in start..end) {
            try {
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(position) as ItemViewHolder?
                val imageView = viewHolder?.binding?.dropShadow
                if (imageView != null) {
                    imageView.visibility = ImageView.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows the shadow at position and hides it on every other laid-out holder, so at most one
     * shows. A position outside 0..itemCount-1 leaves all of them hidden.
     */
    fun showOnlyIcon(position: Int) {
        val start = 0
        val end = itemCount - 1
        for (i in start..end) {
            try {
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(i) as ItemViewHolder?
                if (i == position) {
                    viewHolder?.binding?.dropShadow?.visibility = ImageView.VISIBLE
                } else {
                    viewHolder?.binding?.dropShadow?.visibility = ImageView.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both positions must index items, since items[newPosition] is read first. A non-folder target
     * gets a plain swap. A folder target is swapped only when the dragged item is a folder or one
     * of the five built-in template packages; any other dragged item goes into the folder.
     */
    fun swapItems(currentPosition: Int, newPosition: Int) {
        if (items[newPosition].type==(LauncherItemType.FOLDER)) {
            when (items[currentPosition].type) {
                LauncherItemType.FOLDER -> {
                    Collections.swap(items, newPosition, currentPosition)
                    launcher.desktopItemStore.saveItems(items)
                }else -> {
                    when (items[currentPosition].packageName) {
                        "com.launcher.documents", "com.launcher.recyclebin", "com.launcher.controlpanel"
                            , "com.launcher.premium", "com.launcher.thispc" -> {
                            Collections.swap(items, newPosition, currentPosition)
                            launcher.desktopItemStore.saveItems(items)
                        } else -> {
                            // Works on lists freshly loaded from the store: itemsList only serves
                            // to find indexes by id, and updatedList is edited and saved. Example:
                            // an app at index 3 dropped on a folder at index 7 leaves slot 7
                            // holding the folder, whose JSON now lists the app, and slot 3 holding
                            // a placeholder. The size and all other slots are unchanged.
                            val itemStore =launcher.desktopItemStore
                            val context = launcher
                            val currentItem = items[currentPosition]
                            val newItem = items[newPosition]
                            val updatedList : java.util.ArrayList<LauncherItem> = itemStore.loadItems()
                            val itemsList = itemStore.loadItems()
                            // Index of the last inspected item; stays on the last index when no id matches
                            var newItemIndex = -1
                            for (listItem in itemsList) {
                                newItemIndex++
                                if (listItem.id == newItem.id) {
                                    break
                                }
                            }
                            // The dragged item is appended to the folder's JSON array, which is
                            // re-serialized with Gson into newItem, the same object that items
                            // holds.
                            val list = AppUtils.parseArrayList(context, newItem.packagesJsonData) as ArrayList<Any?>
                            list.add(currentItem)
                            val append = Gson().toJson(list)
                            newItem.packagesJsonData = append
                            newItem.modifiedDate = Date().time
                            updatedList.size.toString().apply {
                                // Removing and inserting at one index keeps updatedList the same
                                // size as itemsList, so oldPosition, found in itemsList below,
                                // still matches updatedList.
                                updatedList.removeAt(newItemIndex)
                            }
                            updatedList.size.toString().apply {
                                updatedList.add(newItemIndex, newItem)
                            }
                            // The dragged item is located by id, like the folder above. If none
                            // matches, the index stays on the last element.
                            var oldPosition = -1
                            for (listItem in itemsList) {
                                oldPosition++
                                if (listItem.id == currentItem.id) {
                                    break
                                }
                            }
                            updatedList.size.toString().apply {
                                updatedList.removeAt(oldPosition)
                            }
                            // The APP_WIDGET placeholder keeps later items on their grid
                            // positions; onBindViewHolder hands Glide null for that type.
                            updatedList.add(oldPosition, LauncherItem(type = LauncherItemType.APP_WIDGET))
                            updatedList.size.toString()
                            // The adapter's items list is not rearranged here; only the saved list
                            // changes before the refresh call.
                            itemStore.saveItems(updatedList)
                            launcher.refreshDesktop()
                        }
                    }
                }
            }
            return
        }
        logger.debug("desktop Item swap request from $currentPosition to $newPosition")
        logger.debug("before swapping newPosition=${items[newPosition].packageName}")
        logger.debug("before swapping currentPosition=${items[currentPosition].packageName}")
        // The two entries trade places and the whole list is saved; the logs record both package
        // names before and after.
        Collections.swap(items, newPosition, currentPosition)
        launcher.desktopItemStore.saveItems(items)
        logger.debug("after swapping newPosition=${items[newPosition].packageName}")
        logger.debug("after swapping currentPosition=${items[currentPosition].packageName}")
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Reads the item through getBindingAdapterPosition rather than the position argument.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ItemViewHolder
        val item = items[holder.getBindingAdapterPosition()]
        itemViewHolder.binding.label.text = item.name

        when (item.type) {
            LauncherItemType.FOLDER -> {
                itemViewHolder.binding.icon.let {
                    AppUtils.loadImageResource(it, R.drawable.folder_yellow)
                }
            }LauncherItemType.ADDITIONAL_ACTION -> {
                itemViewHolder.binding.icon.let {
                    Glide.with(it.context)
                        .load(JSONObject(item.actionGsonData!!)["iconURL"].toString())
                        .into(it)
                }
            }else -> {
                // APP items use the installed app's icon and TEMPLATE items map their package name
                // to a bundled drawable. APP_WIDGET placeholders, like any type without a branch,
                // pass null.
                itemViewHolder.binding.icon.let {
                    Glide.with(it.context)
                        .load(
                            when (item.type) {
                                LauncherItemType.FOLDER -> ContextCompat.getDrawable(
                                    it.context,
                                    R.drawable.folder_yellow
                                )
                                LauncherItemType.ADDITIONAL_ACTION -> null
                                LauncherItemType.APP_WIDGET -> null
                                LauncherItemType.APP -> {
                                    // getApplicationIcon throws NameNotFoundException for a
                                    // package that is not installed; any failure becomes a null
                                    // model.
                                    try {
                                        it.context.packageManager.getApplicationIcon(item.packageName)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                }
                                LauncherItemType.TEMPLATE -> {
                                    when (item.packageName) {
                                        "com.launcher.thispc" -> ContextCompat.getDrawable(
                                            it.context,
                                            R.drawable.this_pc2
                                        )
                                        "com.launcher.controlpanel" -> ContextCompat.getDrawable(
                                            it.context,
                                            R.drawable.windows_settings
                                        )
                                        "com.launcher.recyclebin" -> ContextCompat.getDrawable(
                                            it.context,
                                            R.drawable.recycle_bin2
                                        )
                                        "com.launcher.premium" -> ContextCompat.getDrawable(
                                            it.context,
                                            R.drawable.go_premium
                                        )
                                        "com.launcher.documents" -> ContextCompat.getDrawable(
                                            it.context,
                                            R.drawable.documents2
                                        )
                                        else -> ContextCompat.getDrawable(
                                            it.context,
                                            R.drawable.ic_baseline_android_24
                                        )
                                    }
                                }
                                else -> null
                            }
                        )
                        .into(it)
                    }
                }
            }
        // Icon frame and label are shown or hidden together, and both branches set visibility, so
        // a recycled holder never keeps the earlier state.
        if (launcher.launcherSettings.getBooleanByResId(
                R.string.DESKTOP_GRID_SHOW_DESKTOP_ICONS,
                true
            )
        ) {
            itemViewHolder.binding.iconFrame.visibility = View.VISIBLE
            itemViewHolder.binding.label.visibility = View.VISIBLE
        } else {
            itemViewHolder.binding.iconFrame.visibility = View.GONE
            itemViewHolder.binding.label.visibility = View.GONE
        }
        // Each bind builds a new listener and click handler, capturing the position and item as
        // they stand at this bind.
        itemViewHolder.itemView.setOnTouchListener(
            ItemTouchListener(
                launcher,
                LauncherItemClickHandler(launcher),
                itemViewHolder.itemView,
                itemViewHolder.getBindingAdapterPosition(),
                items[itemViewHolder.getBindingAdapterPosition()]
            )
        )
    }

    /**
     * Sizes are computed once per holder, so a holder keeps its cell size across rebinds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        recyclerView = parent as RecyclerView
        val itemViewBinding = ItemDesktopBinding.inflate(inflater, parent, false)
        val launcherSettings = launcher.launcherSettings
        val totalDesktopItemCount: Int
        // columnCount is the integer quotient of the total item setting (getInt2 gets 35 with the
        // key) by the orientation's vertical count. Example: total 35 and vertical 7 give 5
        // columns.
        val columnCount = when (AppUtils.isPortrait(launcher)) {
            true -> {
                totalDesktopItemCount = launcherSettings.getInt2(35, "portraitDesktopTotalCount")
                totalDesktopItemCount.div(
                    launcherSettings.getPortraitDesktopVerticalCount()
                )
            } else -> {
                totalDesktopItemCount = launcherSettings.getInt2(35, "landscapeDesktopTotalCount")
                totalDesktopItemCount.div(
                    launcherSettings.getLandscapeDesktopVerticalCount()
                )
            }
        }
        (itemViewBinding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // In the example, width is screen width / 5, and since 35 > 5, rowCount is 7 and
            // height is available height / 7. Total only fails to exceed columnCount, for positive
            // counts, when the vertical count is 1. Example: total 6 gives 6 columns, each a full
            // available height tall.
            when (columnCount !=0){
                true -> {
                    width = AppUtils.getScreenWidth(itemViewBinding.root.context).div(columnCount)
                    when (totalDesktopItemCount > columnCount){
                        true -> {
                            val rowCount = totalDesktopItemCount.div(columnCount)
                            height = AppUtils.getAvailableHeight(itemViewBinding.root.context).div(rowCount)
                        }
                        else -> {
                            when (AppUtils.isPortrait(launcher)){
                                true -> {
                                    height = AppUtils.getAvailableHeight(itemViewBinding.root.context).div(
                                        launcherSettings.getPortraitDesktopVerticalCount()
                                    )
                                } else -> {
                                    height = AppUtils.getAvailableHeight(itemViewBinding.root.context).div(
                                        launcherSettings.getLandscapeDesktopVerticalCount()
                                    )
                                }
                            }
                        }
                    }
                }else -> {
                    // columnCount is 0 when total is below the vertical count. Example: total 4
                    // and vertical 7 give full-width cells, each available height / 4 tall.
                    width = AppUtils.getScreenWidth(itemViewBinding.root.context)
                    height = AppUtils.getAvailableHeight(itemViewBinding.root.context).div(totalDesktopItemCount)
                }
            }
            itemViewBinding.root.layoutParams = this
        }
        itemViewBinding.icon.layoutParams = itemViewBinding.icon.layoutParams.apply {
            // Icon edge in dp: Large 48, Medium 40, Small 32, any other string 32. The one dpToPx
            // value sets both sides, so the icon is square.
            val size = when (launcherSettings.getStringByResId(R.string.DESKTOP_GRID_ICON_SIZE, "Medium")){
                "Large" -> {
                    48
                }"Medium" -> {
                    40
                }"Small" -> {
                    32
                }else -> {
                    32
                }
            }
            this.height = AppUtils.dpToPx(size)
            this.width = AppUtils.dpToPx(size)
        }
        return ItemViewHolder(itemViewBinding)
    }
}
