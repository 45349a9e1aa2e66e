package app.launcher.setup

import android.content.Context
import app.directory.DirectoryListener
import app.ui.AppUtils
import com.prilazo.windix11launcherr22.launcher.Launcher

class NameDialogCallback(
    private val launcher: Launcher,
    contextLauncher: Launcher
) : DirectoryListener {
    private val context: Context = contextLauncher

    override fun onNameEntered(name: String?) {
        // A null name leaves everything unchanged. The folder is stored first, so the settings
        // passed below already hold the new value.
        name?.let {
            launcher.getLauncherSettings().wallpapersFolder = it
            AppUtils.setRandomWallpaper(
                context,
                launcher.getLauncherSettings()
            )
        }
    }

    override fun onDismissed() {}
}
