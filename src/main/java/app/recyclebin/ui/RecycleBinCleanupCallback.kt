/*
 * Listens to a file task and asks the recycle bin's file manager to refresh when the task starts,
 * fails or is cancelled. Completion triggers nothing here.
 */
package app.recyclebin.ui

import app.filemanager.FileTaskListener
import com.prilazo.windix11launcherr22.recyclebin.RecycleBin

class RecycleBinCleanupCallback(recycleBin: RecycleBin) : FileTaskListener {

    val recycleBin: RecycleBin = recycleBin

    /**
     * Left empty, so a successful finish causes no refresh from this listener.
     */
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
