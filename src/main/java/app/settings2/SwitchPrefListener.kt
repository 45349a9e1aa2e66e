/*
 * Callback taking a SwitchPrefView and a ParcelableSetting, both nullable, returning nothing.
 */
package app.settings2

import app.model2.ParcelableSetting
import com.prilazo.windix11launcherr22.settings.custom.view.SwitchPrefView

interface SwitchPrefListener {
    fun onValueChanged(view: SwitchPrefView?, setting: ParcelableSetting?)
}
