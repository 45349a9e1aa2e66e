/*
 * Stores a chosen name as the launcher's wallpapers folder, then calls AppUtils.setRandomWallpaper
 * with the same settings. A null name and a dismissal both do nothing.
 */
package app.launcher.setup

import android.content.Context
import callbacks.DirectoryListener
import app.ui.AppUtils
import com.prilazo.windix11launcherr22.launcher.Launcher

class NameDialogCallback(
    private val launcher: Launcher,
    contextLauncher: Launcher
) : DirectoryListener {
    private val context: Context = contextLauncher

    override fun onPathChanged(name: String?) {
        name?.let {
            launcher.launcherSettings.setWallpapersFolder(it)
            AppUtils.setRandomWallpaper(
                context,
                launcher.launcherSettings
            )
        }
    }

    override fun onDismissed() {}
}
