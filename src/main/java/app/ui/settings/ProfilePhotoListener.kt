/*
 * Receives the chooser's photo result and saves a non-null path to launcher settings under the
 * start menu profile photo key. A null path and clearing are both ignored.
 */
package app.ui.settings

import app.chooser.ChooserConfigProvider
import com.prilazo.win11xlauncher.release.R

class ProfilePhotoListener(
    private val owner: UserAccountDialog
) : ChooserConfigProvider {
    override fun onPhotoSelected(path: String?) {
        path
            ?.also {
                owner.launcherSettings
                    .putString(R.string.START_MENU_USER_PROFILE_PHOTO, it)
            }
    }

    override fun onPhotoCleared() = Unit
}
