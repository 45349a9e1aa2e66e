/*
 * Turns the grid seek bar into a file-manager column count, stores it and refreshes the file list
 * of a ThisPC or RecycleBin activity.
 */
package app.ui.listeners

import android.widget.SeekBar
import android.widget.TextView
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.recyclebin.RecycleBin
import com.prilazo.windix11launcherr22.thispc.ThisPC
import kotlin.math.max

class GridSpanSeekListener(private val valueText: TextView, private val holder: ActivitySettings) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Only changes made by the user are handled. Progress is raised to at least 20 and
            // then divided by 20 with integer division, so 10 gives 1 and 65 gives 3.
            val progress = max(progress, 20)
            val progress18 = progress / 20
            valueText.text = progress18.toString()

            // The value is stored and the view refreshed only when the count changes; other
            // activity types just get the stored value.
            if (progress18 != holder.launcherSettings.getFileManagerGridSpanCount()) {
                holder.launcherSettings.putInt(R.string.FILE_MANAGER_GRID_SPAN_COUNT, progress18)


                when (val activity = holder.activity) {
                    is ThisPC -> activity.refreshFiles()
                    is RecycleBin -> activity.refreshFileManager()
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
