package app.prefview

import android.widget.SeekBar
import app.model2.Drive
import com.prilazo.windix11launcherr22.settings.WindowsSettings
import com.prilazo.windix11launcherr22.settings.custom.view.ShowValueWithSeekbarPrefView

/**
 * A seek-bar row: the value text follows the bar (never below minValue), and the settings screen
 * gets the row when the user lets go.
 */
class ShowValueSeekBarListener(
    val minValue: Int,
    val prefListener: WindowsSettings,
    val view: ShowValueWithSeekbarPrefView
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (progress < minValue) {
            seekBar.progress = minValue
            return
        }
        view.setValue(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val item: Drive = view.prefObj ?: return
        prefListener.onSeekBarChanged(seekBar, view, item)
    }
}
