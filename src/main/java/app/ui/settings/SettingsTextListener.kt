package app.ui.settings

import app.chooser.DirectoryListener

class SettingsTextListener(
    private val owner: UserAccountDialog
) : DirectoryListener {
    /**
     * A null text is ignored. Otherwise the folder is saved and the usage counter updated.
     */
    override fun onTextConfirmed(text: String?) {
        text
            ?.also {
                owner.launcherSettings.setWallpapersFolder(it)
                owner.themeHelper.onControlPanelSettingsUsed()
            }
    }

    override fun onTextCancelled() = Unit
}
