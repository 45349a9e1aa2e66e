/*
 * Handles gestures on one item of the recycle bin file list. Each instance is tied to one position
 * and its ItemViewHolder and drives the FileManagerAdapter's selection. After changing the
 * selection it updates, in order, the item's look, the recycle bin buttons and the bottom bar
 * count.
 */
package app.recyclebin.ui

import android.view.MotionEvent
import app.pcview.ItemGestureListener

class RecycleBinSelectionListener(
    private val presenter: FileManagerAdapter,
    private val position: Int,
    private val item: FileManagerAdapter.ItemViewHolder
) : ItemGestureListener {

    /**
     * Toggling leaves other selections as they are; a second tap deselects this item.
     */
    override fun onSingleTap() {
        presenter.toggleSelection(position)
        presenter.setItemSelected(item, presenter.isSelected(position))

        presenter.recycleBin.updateButtonStates()

        // If bottomBar is null, the count is not shown.
        presenter.fileManager.bottomBar?.setBottomBarItemsSelectedCount(presenter.getSelectedCount())
    }

    /**
     * This only clears the selection when something is selected; it refreshes no views itself.
     */
    override fun onDoubleTap() {
        if (presenter.getSelectedCount() > 0) {
            presenter.clearSelection()
        }
    }

    override fun onLongPress(event: MotionEvent?) {
        // Clearing first makes this item the only selection: with positions 2 and 5 selected, a
        // long press on 7 leaves only 7.
        presenter.clearSelection()
        presenter.toggleSelection(position)
        presenter.setItemSelected(item, presenter.isSelected(position))
        // Update the buttons
        presenter.recycleBin.updateButtonStates()
        // Update the selected count of the bottom bar if needed
        presenter.fileManager.bottomBar?.setBottomBarItemsSelectedCount(presenter.getSelectedCount())
        // The recycle bin's actions and binding must already be initialised
        val recycleBin = presenter.recycleBin
        recycleBin.recycleBinActions
        recycleBin.binding
    }
}
