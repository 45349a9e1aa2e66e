/*
 * Opens the file behind a clicked search row by passing its path to AppUtils.openFile.
 */
package app.launcher

import android.view.View
import app.accessibility.AppUtils

/**
 * Handles click events on files inside Search
 */
class FileClickListener(
    val adapter: SearchMenuAdapter,
    val position: Int
) : View.OnClickListener {


    override fun onClick(view: View) {

        // Throws if the item at this position is not a FileWrapper.
        val fileWrapper = adapter.items[position] as FileWrapper
        val context = adapter.search
        val filePath = fileWrapper.file!!.path

        AppUtils.openFile(context, filePath)
    }
}
