/*
 * Creates a subfolder named by the user's input inside the pane's current directory, then
 * refreshes the file manager and the view.
 */
package app.ui.listeners

import app.pcview.FolderCallback
import java.io.File

class CreateFolderListener2 (val arg: FileManagerController) : FolderCallback {
	override fun navigateTo(inputName: String) {
		val dir = arg.thisPC.fileManager.getmCurrentDirectory()!!
		val file = File(dir.toString(), inputName)
		file.mkdir()
		arg.fileManager.refresh()
		arg.viewRefresher.refresh()
	}

	override fun refresh() {
	}
}
