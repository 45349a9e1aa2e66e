/*
 * Reacts to a file task by refreshing the recycle bin's file manager on start, error or
 * cancellation, and leaves the completed case empty.
 */
package app.recyclebin.ui

import app.filemanager.FileTaskListener
import com.prilazo.windix11launcherr22.recyclebin.RecycleBin

class RecycleBinEmptyCallback(recycleBin: RecycleBin) : FileTaskListener {

    val recycleBin: RecycleBin = recycleBin

    override fun onCompleted() {

        //NO-OP
    }

    override fun onError(throwable: Throwable?) {
        recycleBin.fileManager.refresh()
    }

    override fun onStarted() {
        recycleBin.fileManager.refresh()
    }

    override fun onCancelled() {
        recycleBin.fileManager.refresh()
    }
}
