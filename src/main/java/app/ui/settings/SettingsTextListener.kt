package app.ui.settings

import app.chooser.DirectoryListener
import app.settings2.TextInputCallback

class SettingsTextListener(
    private val owner: UserAccountDialog
) : DirectoryListener, TextInputCallback {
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

    /** The settings screen's "Wallpapers folder" edit dialog; the row then shows the new folder. */
    override fun onTextEntered(str: String?) {
        onTextConfirmed(str)
        owner.windowsSettings.refresh()
    }
}
