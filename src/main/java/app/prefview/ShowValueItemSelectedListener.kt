package app.prefview

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import com.prilazo.windix11launcherr22.settings.WindowsSettings
import com.prilazo.windix11launcherr22.settings.custom.view.ShowValuePrefView

/**
 * Hands a spinner pick of a show-value row to the settings screen, with the row's model.
 */
class ShowValueItemSelectedListener(val view: ShowValuePrefView, val prefListener: WindowsSettings) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
        val item = view.prefObj ?: return
        // The bind's own setSelection reports the stored value again; only a change is handed on.
        if (item.sortMode != position) {
            prefListener.onSpinnerChanged(parent as AppCompatSpinner, position, view, item)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
