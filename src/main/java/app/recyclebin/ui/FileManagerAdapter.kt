/*
 * Binds the recycle bin's entries to list or grid rows and shows which are selected. Selection
 * lives in SelectableAdapter's selectedKeys, keyed by position. onBindViewHolder paints each row
 * from those keys and gives the row a gesture listener built for its position. clearSelection and
 * the popup observers change the keys, rebind all rows and push the count to the bottom bar. The
 * layout mode is read once at construction, so a change of view style takes effect only with a new
 * adapter.
 */
package app.recyclebin.ui

import android.graphics.Color
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.accessibility.AppUtils
import app.binding.FileManagerItemGridBinding
import app.binding.FileManagerItemListBinding
import app.model.FileEntry2
import app.pcview.GestureForwarder
import app.pcview.GestureTouchListener
import app.pcview.SelectableAdapter
import app.ui.LauncherActions
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.recyclebin.RecycleBin
import com.prilazo.windix11launcherr22.recyclebin.RecycleBinFileManager
import java.io.File

/**
 * The recycle bin's file list: the rows of This PC's list without its menus. A tap selects or
 * deselects a row, a long press selects only that row (RecycleBinSelectionListener).
 */
class FileManagerAdapter(
    @JvmField val recycleBin: RecycleBin,
    @JvmField val items: List<Parcelable>,
    @JvmField val fileManager: RecycleBinFileManager
) : SelectableAdapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(recycleBin)
    /**
     * Any style other than "list", null included, gives the grid layout.
     */
    private val listMode = fileManager.launcherSettings.getFileManagerViewStyle() == "list"
    @JvmField
    var recyclerView: RecyclerView? = null
    /** Opens the desktop items that RecycleBinFileManager.loadItems lists (SortAscending/SortBySize/SortDescendingClickListener). */
    @JvmField
    var externalActions: LauncherActions? = recycleBin.externalActions
    /** The files a restore works on; the restore-selected action fills it from the selection. */
    @JvmField
    var selectedFiles: ArrayList<File> = ArrayList()

    override fun getItemCount(): Int = items.size

    fun clearSelection() {
        selectedKeys.clear()
        notifyDataSetChanged()
        fileManager.bottomBar?.setBottomBarItemsSelectedCount(getSelectedCount())
    }

    fun setItemSelected(holder: ItemViewHolder, isSelected: Boolean) {
        // An alpha of 77 out of 255 is about 30% opaque light grey; unselected rows are
        // transparent so the list background shows through.
        holder.binding.root.setBackgroundColor(if (isSelected) Color.argb(77, 189, 189, 189) else Color.TRANSPARENT)
    }

    class ItemViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * The parent that asks for holders is kept as the list; the cast throws if that parent is
         * any other ViewGroup.
         */
        recyclerView = parent as RecyclerView
        return ItemViewHolder(
            if (listMode) FileManagerItemListBinding.inflate(inflater, parent, false)
            else FileManagerItemGridBinding.bind(inflater.inflate(R.layout.file_manager_item_grid, parent, false))
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast holds; each item must be a
        // FileEntry2 or the next cast throws.
        val itemHolder = holder as ItemViewHolder
        val item = items[position] as FileEntry2
        // A new detector is built on each bind so its listener holds this position; a recycled row
        // would otherwise act on the position it was first bound to.
        val detector = GestureDetectorCompat(recycleBin, GestureForwarder(RecycleBinSelectionListener(this, position, itemHolder)))
        itemHolder.binding.root.setOnTouchListener(GestureTouchListener(detector))
        val binding = itemHolder.binding
        // The two binding types share no interface, so the name and icon views are picked by type.
        val (name, icon) = if (binding is FileManagerItemListBinding) binding.name to binding.icon
            else (binding as FileManagerItemGridBinding).name to binding.icon
        name.text = item.name
        // Only folders get their own icon; every other entry shows the generic file background.
        AppUtils.loadImageRes(icon, if (item.directory) R.drawable.folder_yellow else R.drawable.file_manager_file_type_bg)
        // Repainted on every bind, so a recycled row does not keep the tint of the item it showed
        // before.
        setItemSelected(itemHolder, isSelected(position))
    }
}
