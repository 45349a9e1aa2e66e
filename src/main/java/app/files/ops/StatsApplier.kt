package app.files.ops

import app.accessibility.AppUtils
import app.filemanager.TaskProgressDialog
import app.properties.PropertiesDialog

/**
 * Kind 0 is posted by the copy task once a cancel was asked for and ends it as cancelled. Kind 1
 * puts the totals that PropertiesDialog.scanTargetFiles collected into the dialog's views.
 */
class StatsApplier(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            (target as TaskProgressDialog).onCancelled()
            return
        }
        val dialog = target as PropertiesDialog
        val size = AppUtils.formatFileSize(dialog.totalSize)
        dialog.sizeText!!.text = size
        dialog.sizeDetailsText.text = size
        dialog.containsText!!.text = "${dialog.fileCount} Files, ${dialog.folderCount} Folders"
    }
}
