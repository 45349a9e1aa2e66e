package app.settings.adapter

import android.view.View
import app.binding.ShowInfoTogglePrefBinding
import app.model2.ShowInfoToggleablePrefObj

/**
 * The position is fixed when bound; if that row now holds another item type, the cast throws
 * ClassCastException.
 */
class ShowInfoToggleableClickListener(val settings: PreferenceAdapter, val showInfoToggleablePrefBinding: ShowInfoTogglePrefBinding, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = settings.prefListener
        // Only the item type is checked; this preference triggers no action
        val item2 = settings.items[position] as ShowInfoToggleablePrefObj
    }
}
