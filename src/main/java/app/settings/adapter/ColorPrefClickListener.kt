/*
 * Handles taps on a color preference row. Non-pro users tapping an active item get the upgrade
 * dialog. Otherwise the tap is tracked by name, and the accent color entry opens a color picker
 * sheet seeded with the current accent color.
 */
package app.settings.adapter

import app.settings2.isPro
import app.settings2.track
import android.view.View
import app.binding.ColorPrefBinding
import app.model2.ColorPrefObj
import app.settings2.ColorPickListener
import widgets.ColorPickerSheet

class ColorPrefClickListener(val settings: PreferenceAdapter, val colorPrefBinding: ColorPrefBinding, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = settings.prefListener
        val item3 = colorPrefBinding.prefView
        val item2 = settings.items[position] as ColorPrefObj
        val handler = item.getPrefHandler()
        // A null active flag counts as unlocked, because only an explicit true locks the item.
        if (item2.active == true && !handler.prefs().isPro()) {
            handler.upgradeDialog().show()
        } else {
            handler.tracker().track(item2.name.toString())
            when (item2.name) {
                "Accent color" -> {
                    // The picker reports back through a listener built from the handler and this
                    // row's view; other names open nothing.
                    ColorPickerSheet(
                        ColorPickListener(handler, item3),
                        handler.launcherSettings.getAccentColor()
                    ).show(handler.activity.supportFragmentManager, "color_picker")
                }
            }
        }
    }
}
