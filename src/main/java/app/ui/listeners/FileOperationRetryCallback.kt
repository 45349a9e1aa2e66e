/*
 * On task start, cancel or error it empties the controller's selected, copied and cut lists and
 * refreshes the view; cancel also calls onThisPCMenuFunctionUsed, and completion is ignored.
 */
package app.ui.listeners

import app.filemanager.FileTaskListener

class FileOperationRetryCallback(
    private val controller: FileManagerController
) : FileTaskListener {

    override fun onStarted() {
        FileManagerController.clearLists(controller)
        controller.fileManager().refresh()
    }

    override fun onCancelled() {
        FileManagerController.clearLists(controller)
        controller.fileManager().refresh()
        controller.viewRefresher.onThisPCMenuFunctionUsed()
    }

    override fun onCompleted() {}

    override fun onError(throwable: Throwable?) {
        throwable?.printStackTrace()
        FileManagerController.clearLists(controller)
        controller.fileManager().refresh()
    }
}
