/*
 * Callback contract for value rows driven by a spinner or a seek bar; implementers receive the
 * widget, the row view and its model item.
 */
package app.settings.adapter

import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSpinner
import app.model2.Drive
import app.model2.ShowValuePrefObj
import com.prilazo.windix11launcherr22.settings.custom.view.ShowValuePrefView
import com.prilazo.windix11launcherr22.settings.custom.view.ShowValueWithSeekbarPrefView

interface SpinnerPrefListener {
    fun onSpinnerChanged(spinner: AppCompatSpinner, checked: Int, view: ShowValuePrefView, item: ShowValuePrefObj)
    fun onSeekBarChanged(spinner: SeekBar, view: ShowValueWithSeekbarPrefView, item: Drive)
}
