/*
 * Creates an empty .txt file, named from the dialog input, in the file manager's current directory
 * and then refreshes the view.
 */
package app.ui.listeners

import app.pcview.FolderCallback
import java.io.File
import java.io.IOException

class CreateTextFileCallback(private val controller: FileManagerController) : FolderCallback {

    override fun refresh() {
    }

    override fun navigateTo(inputName: String){
        val directory = controller.thisPC.fileManager.getmCurrentDirectory()!!
        val file = File(directory.toString(), "$inputName.txt")

        // createNewFile returns false without throwing when the file already exists, so the
        // refresh still runs; an IOException skips the refresh and is only printed.
        try {
            controller.run {
                file.createNewFile()
                fileManager().refresh()
                viewRefresher.onThisPCMenuFunctionUsed()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

}
