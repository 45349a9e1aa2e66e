/*
 * Handles a dialog button press according to the integer action. Action 0 restarts the app from a
 * UserAccountDialog's settings screen. Any other value scans the launcher's desktop items for
 * shortcuts whose package is no longer available. If any are found, a confirm dialog offers to
 * remove them. If none are found, an informational dialog is built and styled. The target is cast
 * without a check, so a target that does not fit the action throws ClassCastException.
 */
package app.ui.settings

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.PopupWindow
import app.accessibility.AppUtils
import app.launcher.storage.DesktopItemStore
import app.launcher.storage.RemoveShortcutsListener
import app.model.LauncherItem
import app.ui.ConfirmDialogHelper
import app.ui.listeners.DismissClickListener
import app.ui.DialogWindowHelper
import com.prilazo.windix11launcherr22.launcher.Launcher

class DialogClickHandler(
    private val target: Any,
    private val action: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                val settings = target as UserAccountDialog
                AppUtils.restartApp(settings.windowsSettings)
            }

            else -> {
                val launcher = target as Launcher
                val popupWindows: ArrayList<PopupWindow> = Launcher.popupWindows
                val store: DesktopItemStore = launcher.desktopHandler
                // Collect the corrupted shortcuts
                val corrupted = ArrayList<LauncherItem>()
                for (item in store.loadItems()) {
                    // Only items of type 3 are checked, so items of other types are never
                    // collected, whatever their target.
                    if (item.type == 3) {
                        // target is the extension property at the end of this file, which returns
                        // the item's packageName.
                        if (!AppUtils.isTargetAvailable(store.context, item.target)) {
                            corrupted.add(item)
                        }
                    }
                }
                // The count appears in the message, for example "2 corrupted shortcuts found." The
                // listener receives the whole list, along with the store and launcher.
                if (corrupted.size > 0) {
                    ConfirmDialogHelper.showConfirmDialog(
                        store.context as Activity,
                        "Fix Shortcuts",
                        "${corrupted.size} corrupted shortcuts found. Continue with removing them?",
                        "Confirm",
                        RemoveShortcutsListener(corrupted, store, launcher)
                    )
                } else {
                    // Reached only when no type-3 item has an unavailable target, including when
                    // the store returns no items.
                    val activity = store.context as Activity
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle("Fix Shortcuts")
                    builder.setMessage("Great. No corrupted shortcuts found.")
                    builder.setPositiveButton("Ok", DismissClickListener())
                    val alertDialog = builder.create()
                    DialogWindowHelper.applyWindowStyle(alertDialog, activity, true)
                }
                // The desktop is refreshed after either branch, without waiting for any answer to
                // the dialog.
                launcher.refreshDesktop()
            }
        }
    }
}

/** A desktop shortcut's target is the package it opens. */
private val LauncherItem.target: String
    get() = packageName
