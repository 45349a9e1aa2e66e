/*
 * Receives the same file task events as ZipNavigateCallback and reacts the same way. It refreshes
 * on error, start and cancel, and shares the file on cancel.
 */
package app.ui.listeners

import app.filemanager.FileTaskListener
import java.io.File

class ZipNavigateCallbackCopy (val arg: FileManagerController, val file: File) : FileTaskListener {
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
