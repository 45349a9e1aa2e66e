/*
 * On click, reads the QueryResultFileWrapper at the stored position and opens its path with
 * AppUtils.openFile.
 */
package app.launcher

import android.view.View
import app.accessibility.AppUtils

class FileOpenClickListener(val adapter: SearchMenuAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val fileWrapper = adapter.items[position] as QueryResultFileWrapper
        AppUtils.openFile(adapter.search, fileWrapper.file!!.path)
    }
}
