/*
 * Refreshes the recycle bin's file manager whenever the watched file task starts, fails or is
 * cancelled. Completion is deliberately a no-op.
 */
package app.recyclebin.ui

import app.filemanager.FileTaskListener
import com.prilazo.windix11launcherr22.recyclebin.RecycleBin

class RecycleBinRefreshCallback(recycleBin: RecycleBin) : FileTaskListener {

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
