/*
 * Task listener that clears the controller's selected, copied and cut lists and refreshes the view
 * when a task starts, is cancelled or fails. Cancellation also calls onThisPCMenuFunctionUsed, and
 * completion does nothing.
 */
package app.ui.listeners

import app.filemanager.FileTaskListener

class FileOperationCallback(private val controller: FileManagerController) : FileTaskListener {

    override fun onStarted() {
        FileManagerController.clearLists(controller)
        controller.fileManager().refresh()
    }

    override fun onCancelled() {
        FileManagerController.clearLists(controller)
        controller.fileManager().refresh()
        controller.viewRefresher.onThisPCMenuFunctionUsed()
    }

    override fun onCompleted() {
    }
    override fun onError(throwable: Throwable?) {
        throwable?.printStackTrace()
        FileManagerController.clearLists(controller)
        controller.fileManager().refresh()
    }

}
