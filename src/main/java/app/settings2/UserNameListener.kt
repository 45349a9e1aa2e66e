/*
 * Saves entered text to the START_MENU_USER_NAME preference through the fragment's prefsHelper. It
 * then shows the same text in the given edit-text preference view. Storing comes before display.
 */
package app.settings2

import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.settings.custom.view.ShowValueEditTextPrefView

class UserNameListener :
    TextInputCallback {
    val fragment: PersonalizationFragment
    val view: ShowValueEditTextPrefView

    constructor(
        fragment: PersonalizationFragment,
        view: ShowValueEditTextPrefView
    ) {
        this.fragment = fragment
        this.view = view
    }

    override fun onTextEntered(str: String?) {
        fragment.prefsHelper.putStringByResId(R.string.START_MENU_USER_NAME, str!!)
        view.setValue(str)
    }
}
