/*
 * Renames a desktop item when a name is submitted. It finds the first stored item whose name
 * equals the menu item's current name, swaps in the new name at the same position, saves the list
 * and shows a toast. The desktop is refreshed whether or not a match was found.
 */
package app.desktopmenu

import app.accessibility.AppUtils
import app.pcview.FolderCallback
import com.prilazo.win11xlauncher.release.R

class FolderRenameCallback(private val folder: ContextualMenu): FolderCallback {

    override fun navigateTo(inputName: String) {
        val handler = folder.getDesktopHandler()
        // The menu item must have a name, or the !! throws.
        val name = folder.launcherItem.name!!
        handler.loadItems().let { list ->
            val index = list.indexOfFirst {
                it.name == name
            }
            // With no match, nothing is saved and no toast is shown.
            if(index == -1) return@let
            // Removing and re-adding at the same index keeps the item's place in the saved order.
            val item = list.removeAt(index)
            item.name = inputName
            list.add(index, item)
            with(handler) {
                val context = handler.context
                val message = context.resources.getString(R.string.folder_rename_success)
                AppUtils.showToast(context, message)
                saveItems(list)
            }
        }
        folder.launcher.refreshDesktop()
    }

    override fun refresh() {
        //Does nothing.
    }
}
