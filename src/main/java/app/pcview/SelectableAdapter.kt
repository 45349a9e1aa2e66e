/*
 * Base adapter that records selected positions as keys in a SparseBooleanArray, where only present
 * keys count as selected; keys are raw positions, so they do not follow items that move.
 */
package app.pcview

import android.util.SparseBooleanArray
import androidx.recyclerview.widget.RecyclerView

abstract class SelectableAdapter<VH: RecyclerView.ViewHolder>: RecyclerView.Adapter<VH>() {

    @JvmField
    val selectedKeys = SparseBooleanArray()
    private val items = ArrayList<Any>()


    fun isSelected(position: Int): Boolean {
        // Copies all selected keys into a new list and searches it, so the cost grows with the
        // selection size.
        return getSelectedItems().contains(position)
    }

    fun toggleSelection(position: Int) {
        if (selectedKeys.get(position, false)) {
            selectedKeys.delete(position)
        } else {
            selectedKeys.put(position, true)
        }
        notifyItemChanged(position)
    }

    fun getSelectedCount(): Int {
        return selectedKeys.size()
    }

    fun getSelectedItems(): ArrayList<Int> {
        val itemsSelected = ArrayList<Int>(selectedKeys.size())
        for (i in 0 until selectedKeys.size()) {
            itemsSelected.add(selectedKeys.keyAt(i))
        }
        return itemsSelected
    }
}
