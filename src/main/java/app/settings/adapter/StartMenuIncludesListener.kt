/*
 * Reacts to checkbox changes in the start menu includes list. Pinned entries are locked behind the
 * upgrade dialog for non-pro users. Otherwise the tap is tracked, and each known label flips its
 * stored boolean, shows the new value on the checkbox and reloads the start menu. Unknown labels
 * are tracked but change nothing.
 */
package app.settings.adapter

import app.settings2.isPro
import app.settings2.track
import app.model2.NamedFlag
import app.views.NestedCheckboxItemView
import com.prilazo.win11xlauncher.release.R

class StartMenuIncludesListener(val settings: PreferenceAdapter) : app.settings2.PrefValueListener {
    override fun onValueChanged(view: NestedCheckboxItemView, item: NamedFlag) {
        val handler = settings.settings.getPrefHandler()
        // Only pinned == true locks the entry; null or false pass through.
        if (item.pinned == true && !handler.prefs().isPro()) {
            handler.upgradeDialog().show()
        } else {
            handler.tracker().track(item.label.toString())
            // Each entry toggles its flag, stores it and reloads the start menu
            when (item.label) {
                "Photos" -> {
                    // The new value is the negation of the stored one, which defaults to false, so
                    // the first tap on a never-set entry stores true; the checkbox's own state is
                    // not read.
                    val checked = !handler.prefs().getBoolean(R.string.START_MENU_INCLUDES_IMAGES, false)
                    view.setChecked(checked)
                    handler.prefs().putBoolean(R.string.START_MENU_INCLUDES_IMAGES, checked)
                    handler.activity.startMenuHelper().reload()
                }
                "Videos" -> {
                    val checked = !handler.prefs().getBoolean(R.string.START_MENU_INCLUDES_VIDEOS, false)
                    view.setChecked(checked)
                    handler.prefs().putBoolean(R.string.START_MENU_INCLUDES_VIDEOS, checked)
                    handler.activity.startMenuHelper().reload()
                }
                "Documents" -> {
                    val checked = !handler.prefs().getBoolean(R.string.START_MENU_INCLUDES_DOCUMENTS, false)
                    view.setChecked(checked)
                    handler.prefs().putBoolean(R.string.START_MENU_INCLUDES_DOCUMENTS, checked)
                    handler.activity.startMenuHelper().reload()
                }
                "Audios" -> {
                    val checked = !handler.prefs().getBoolean(R.string.START_MENU_INCLUDES_AUDIOS, false)
                    view.setChecked(checked)
                    handler.prefs().putBoolean(R.string.START_MENU_INCLUDES_AUDIOS, checked)
                    handler.activity.startMenuHelper().reload()
                }
            }
        }
    }
}
