/*
 * Forwards value changes from a simple preference view to the handler; a null view or option
 * throws NullPointerException first.
 */
package app.settings.adapter

import app.model2.Option
import com.prilazo.windix11launcherr22.settings.custom.view.SimplePrefView

class SimplePrefListener(val settings: PreferenceAdapter) : app.settings2.SimplePrefListener {
    override fun onValueChanged(view: SimplePrefView?, item: Option?) {
        settings.settings.getPrefHandler().handleSimplePref(view!!, item!!)
    }
}
