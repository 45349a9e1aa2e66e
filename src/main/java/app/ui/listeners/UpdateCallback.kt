/*
 * Keeps the file manager view current by refreshing it on task start, cancel and error; completion
 * is left empty.
 */
package app.ui.listeners

import app.filemanager.FileTaskListener

class UpdateCallback(private val controller: FileManagerController) : FileTaskListener {

    override fun onStarted() = controller.fileManager().refresh()

    override fun onCancelled() = controller.fileManager().refresh()

    override fun onCompleted() {}

    override fun onError(throwable: Throwable?) = controller.fileManager().refresh()

}
