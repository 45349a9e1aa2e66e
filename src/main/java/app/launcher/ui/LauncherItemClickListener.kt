/*
 * Callbacks that an item's touch handling reports: double tap, long click with its triggering
 * event, and plain click.
 */
package app.launcher.ui

import android.view.MotionEvent
import android.view.View
import app.model.LauncherItem

interface LauncherItemClickListener {
    fun onItemDoubleTap(position: Int, item: LauncherItem)
    fun onItemLongClick(position: Int, event: MotionEvent, view: View, item: LauncherItem)
    fun onItemClick(position: Int, view: View, item: LauncherItem)
}
