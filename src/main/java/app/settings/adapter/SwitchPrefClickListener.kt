/*
 * Routes a tap on a switch preference row to the handler, together with the row's switch view and
 * its SwitchPrefObj looked up by adapter position.
 */
package app.settings.adapter

import android.view.View
import app.binding.SwitchPrefBinding
import app.model2.SwitchPrefObj

class SwitchPrefClickListener(val settings: PreferenceAdapter, val switchPrefBinding: SwitchPrefBinding, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = settings.prefListener
        val prefView = switchPrefBinding.switchPref
        val item2 = settings.items[position] as SwitchPrefObj
        item.getPrefHandler().handleSwitchPref(prefView, item2)
    }
}
