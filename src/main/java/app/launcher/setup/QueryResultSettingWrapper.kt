package app.launcher.setup

import android.content.DialogInterface
import com.prilazo.windix11launcherr22.launcher.Launcher
import filebrowser.DirectoryChooserDialog

/**
 * "Ok" of the Launcher's "select wallpaper directory" dialog: opens the directory chooser, whose
 * choice NameDialogCallback stores as the wallpaper folder.
 */
class QueryResultSettingWrapper(private val launcher: Launcher) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        DirectoryChooserDialog(launcher, NameDialogCallback(launcher, launcher), null).show()
    }
}
