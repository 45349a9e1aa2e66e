package app.desktopmenu

import android.content.Context
import callbacks.DirectoryListener
import app.ui.AppUtils
import com.prilazo.windix11launcherr22.launcher.Launcher

/**
 * This class implements input callback to listen to the selected directory path
 * @param controller This is an instance of [DesktopMenu].
 */
class InputCallback (private val controller: DesktopMenu, launcher: Launcher): DirectoryListener {

    private val context: Context = launcher

    override fun onPathChanged(path: String?) {
        // A null path means no directory was chosen, so the stored directory and current wallpaper
        // stay unchanged.
        if(path != null){
            controller.launcherSettings.setWallpapersFolder(path)
            AppUtils.setRandomWallpaper(context, controller.launcherSettings)
        }
    }

    override fun onDismissed() {
        //Does nothing.
    }
}
