/*
 * Handles taps on a value-display preference row. After the pro gate, the tap is tracked by name,
 * and the Activation state entry opens the premium screen through the handler's executor; other
 * names do nothing.
 */
package app.settings.adapter

import app.settings2.isPro
import app.settings2.track
import android.view.View
import app.binding.ShowValuePrefBinding
import app.model2.ShowValuePrefObj

class ShowValuePrefClickListener(val settings: PreferenceAdapter, val showValuePrefBinding: ShowValuePrefBinding, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = settings.prefListener
        // Throws ClassCastException if the adapter's item at this position is another type.
        val item2 = settings.items[position] as ShowValuePrefObj
        val handler = item.getPrefHandler()
        // Starred options open the upgrade dialog unless the user is pro
        if (item2.starred == true && !handler.prefs().isPro()) {
            handler.upgradeDialog().show()
        } else {
            handler.tracker().track(item2.name.toString())
            when (item2.name) {
                "Activation state" -> handler.executor.openPremium()
            }
        }
    }
}
