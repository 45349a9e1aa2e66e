/*
 * Forwards switch value changes to handleSwitchPref, the same handler entry that row taps use;
 * null arguments throw NullPointerException.
 */
package app.settings.adapter

import app.model2.SwitchPrefObj
import com.prilazo.windix11launcherr22.settings.custom.view.SwitchPrefView

class SwitchPrefListener(val settings: PreferenceAdapter) : app.settings2.SwitchPrefListener {
    override fun onValueChanged(view: SwitchPrefView?, item: SwitchPrefObj?) {
        settings.settings.getPrefHandler().handleSwitchPref(view!!, item!!)
    }
}
