/*
 * Tells RecyclerView's DiffUtil how two package lists differ: rows are the same item when their
 * package names match, and their contents match only when package name, name, extra and flags all
 * match. Both lists are held by reference, so neither may change while a diff is running.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.model.PackageEntry

class AppItemDiffCallback (oldItems: ArrayList<PackageEntry>, newItems: ArrayList<PackageEntry>): DiffUtil.Callback() {

    val oldList: List<PackageEntry> = oldItems
    val newList: List<PackageEntry> = newItems

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].packageName == newList[newItemPosition].packageName
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Contents count as equal only when every field is equal, so a changed field on the same
        // package is rebound by the diff.
        return oldItem.packageName == newItem.packageName && oldItem.name == newItem.name &&
            oldItem.extra == newItem.extra && oldItem.flags == newItem.flags
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        // Uses DiffUtil's default payload, which is null, so every row found changed is rebound in
        // full.
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }

}
