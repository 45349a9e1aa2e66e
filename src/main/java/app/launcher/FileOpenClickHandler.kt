/*
 * On click, opens the file of the QueryResultFileWrapper at the stored adapter position through
 * AppUtils.openFile.
 */
package app.launcher

import android.view.View
import app.accessibility.AppUtils

class FileOpenClickHandler(
    val adapter: SearchMenuAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val file = adapter.items[position] as QueryResultFileWrapper
        AppUtils.openFile(adapter.search, file.file!!.path)
    }
}
