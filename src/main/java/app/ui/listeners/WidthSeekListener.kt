/*
 * Maps the width seek bar to the quick-access sidebar width in percent, stores it and resizes the
 * sidebar of a ThisPC or RecycleBin activity.
 */
package app.ui.listeners

import android.widget.SeekBar
import android.widget.TextView
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.recyclebin.RecycleBin
import com.prilazo.windix11launcherr22.thispc.ThisPC
import kotlin.math.max

class WidthSeekListener(
    private val percentText: TextView,
    private val holder: ActivitySettings,
    private val secondPercentText: TextView
) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Values below 20 are raised to 20, so dragging to 5 shows 20 %. The first label
            // updates on every user drag.
            val newProgress = max(progress, 20)
            percentText.text = "$newProgress %"

            // The second label, the stored setting and the sidebar change only when the value
            // differs from the stored width; other activity types just get the stored value.
            if (newProgress != holder.launcherSettings.getFileManagerQuickAccessWidth()) {
                secondPercentText.text = "$newProgress %"
                holder.launcherSettings.putInt(
                    R.string.FILE_MANAGER_QUICK_ACCESS_WIDTH,
                    newProgress
                )


                when (val activity = holder.activity) {
                    is ThisPC -> activity.setSidebarWidth(newProgress)
                    is RecycleBin -> activity.setSidebarWidthPercent(newProgress)
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
