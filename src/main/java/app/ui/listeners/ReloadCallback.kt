/*
 * Task listener whose start, cancel and error events each reload the file manager view, while
 * completion does nothing.
 */
package app.ui.listeners

import app.filemanager.FileTaskListener

class ReloadCallback(private val controller: FileManagerController) : FileTaskListener {
    override fun onStarted() = controller.fileManager().refresh()

    override fun onCancelled() = controller.fileManager().refresh()

    override fun onCompleted() {}

    override fun onError(throwable: Throwable?) = controller.fileManager().refresh()

}
