/*
 * Reacts to a zip task's events by refreshing the file manager on error, start and cancel. On
 * cancel it also shares the output file by its path.
 */
package app.ui.listeners

import app.filemanager.FileTaskListener
import java.io.File

class ZipNavigateCallback (val arg: FileManagerController, val file: File) : FileTaskListener {
	override fun onError(throwable: Throwable?) {
		arg.fileManager.refresh()
	}
	
	override fun onStarted() {
		arg.fileManager.refresh()
	}
	
	override fun onCancelled() {
		arg.fileManager.refresh()
		arg.thisPC.shareFile(file.path)
	}
	
	override fun onCompleted() {
	}
}
