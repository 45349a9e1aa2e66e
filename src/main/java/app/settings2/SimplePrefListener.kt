/*
 * Callback taking a SimplePrefView and an Option, both nullable, returning nothing.
 */
package app.settings2

import app.model2.Option
import com.prilazo.windix11launcherr22.settings.custom.view.SimplePrefView

interface SimplePrefListener {
    fun onValueChanged(simplePrefView: SimplePrefView?, option: Option?)
}
