package app.launcher.storage

import android.content.DialogInterface
import app.model.LauncherItem
import com.prilazo.windix11launcherr22.launcher.Launcher

/**
 * "Fix Shortcuts" confirmed: takes the shortcuts whose target is gone off the desktop.
 */
class RemoveShortcutsListener(
    val items: ArrayList<LauncherItem>,
    val store: DesktopItemStore,
    val launcher: Launcher
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        for (item in items) {
            item.id?.let { store.removeItemById(it) }
        }
        launcher.refreshDesktop()
    }
}
