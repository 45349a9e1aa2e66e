/*
 * Carries out what a desktop item's gestures ask for. A click opens the item through the
 * launcher's item actions, and a double tap on a type 1 item can lock the screen. A long click
 * shows a menu. For items other than type 1 it shows a ContextualMenu at the touch point and, if
 * enabled, starts a platform drag with the item's view as local state, which DesktopDragListener
 * reads back to find the dragged position.
 */
package app.launcher.ui

import android.app.admin.DevicePolicyManager
import android.content.ClipData
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import app.accessibility.AppDragShadow
import app.accessibility.AppUtils
import app.core.Logger2
import app.desktopmenu.ContextMenuDismissListener
import app.desktopmenu.ContextualMenu
import app.desktopmenu.DesktopMenu
import app.launcher.storage.SharedSingleton
import app.model.LauncherItem
import app.permissions.PermissionUtils
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.launcher.Launcher
import com.prilazo.windix11launcherr22.utils.SystemAdminHelper

class LauncherItemClickHandler (
    val launcher: Launcher
) : LauncherItemClickListener {
    val logger = Logger2("LauncherItemClickInterfaceImpl")

    override fun onItemDoubleTap(position: Int, item: LauncherItem) {
        Logger2.log("onItemDoubleTap position : $position ")
        // Nothing happens when the double-tap-to-sleep preference, on by default, is off; if the
        // feature is locked, the item actions are told and no lock happens.
        if (launcher.preferences.getBoolean(R.string.DESKTOP_DOUBLE_TAP_TO_SLEEP, true)) {
            if (!launcher.preferences.isFeatureUnlocked()) launcher.itemActions.onFeatureLocked() else {
                if (item.type == 1) {
                    // lockNow is called only with device admin active. Without it, the user is
                    // sent to the system screen that asks to activate SystemAdminHelper as device
                    // admin with an explanation string, and the result goes to the launcher's
                    // activityResult.
                    if (PermissionUtils.isDeviceAdminActive(launcher)) {
                        val mDevicePolicyManager = (launcher.getSystemService(Context.DEVICE_POLICY_SERVICE)
                                as DevicePolicyManager)
                        mDevicePolicyManager.lockNow()
                    } else {
                        //to lock
                        val activityResult = launcher.activityResult
                        val mDAR =
                            ComponentName(launcher, SystemAdminHelper::class.java)
                        val intent = Intent(
                            DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN
                        )
                        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, mDAR)
                        intent.putExtra(
                            DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                            launcher.resources.getString(R.string.enable_admin_for_lock)
                        )
                        // If the launch throws, a not-supported toast replaces the admin screen.
                        try {
                            AppUtils.showCustomToast(launcher)
                            activityResult.launch(intent)
                        } catch (e: Exception) {
                            AppUtils.showToastRes(R.string.device_admin_not_supported, launcher)
                        }
                    }
                }
            }
        }
    }

    override fun onItemLongClick(
        position: Int, motionEvent: MotionEvent,
        view: View, item: LauncherItem
    ) {
        Logger2.log("onItemLongClick position : $position ")
        // A type 1 item gets the desktop menu at the touch point, a type 3 item whose package is
        // not installed opens the fix-shortcuts dialog, and any other item gets the item popup.
        if (item.type == 1) {
            AppUtils.vibrateView(view, 120L, 254)
            val desktopMenu = DesktopMenu(launcher)
            desktopMenu.showAtTouch(view, motionEvent)
        } else {
            Logger2.log("onItemLongClick position : $position ")
            AppUtils.vibrateView(view, 120L, 254)
            if (item.type == 3) {
                val pkgName = item.packageName
                if (!AppUtils.isPackageInstalled(launcher, pkgName)) {
                    launcher.showFixShortcutsDialog()
                } else showItemPopup(position, motionEvent, view, item)
            } else showItemPopup(position, motionEvent, view, item)
        }
    }

    override fun onItemClick(position: Int, view: View, item: LauncherItem) {
        Logger2.log("onItemClick position : $position ")
        launcher.itemActions.openItem(item)
    }

    fun showItemPopup(
        position: Int, motionEvent: MotionEvent,
        view: View, item: LauncherItem
    ) {
        Logger2.log("performOnItemLongClick position : $position ")
        val popup = ContextualMenu(launcher, item, view)
        popup.lastMotionEvent = motionEvent
        val location = IntArray(2)
        popup.anchorView.getLocationInWindow(location)
        val activity = popup.launcher
        var x = motionEvent.x
        var y = motionEvent.y
        // Raw coordinates are screen-based, so with NO_GRAVITY on the decor view the popup's
        // corner lands at the finger.
        x = motionEvent.rawX
        y = motionEvent.rawY
        val xx = x.toInt()
        val yy = y.toInt()
        popup.isOutsideTouchable = true
        popup.isFocusable = false
        // Nothing is shown while the activity is finishing. The popup is shown unfocusable and
        // gets fullScreenImmersive on its content, and only then is it made focusable; update()
        // applies that change to the window already shown.
        if (!activity.isFinishing) {
            popup.showAtLocation(activity.window.decorView, Gravity.NO_GRAVITY, xx, yy)
            val contentView = popup.getContentView()
            activity.fullScreenImmersive(contentView)
            popup.isFocusable = true
            popup.update()
        }
        popup.setOnDismissListener(ContextMenuDismissListener())
        var draggingIconsEnabled = launcher.preferences.getBoolean(
            R.string.DESKTOP_DRAGGING_ICONS_ENABLED,
            true
        )
        if (draggingIconsEnabled) {
            // This sets the shared mode that DesktopDragListener checks by name before handling
            // events. The clip carries the position as text and the view itself goes as local
            // state. The drag begins while the popup is open, and DesktopDragListener dismisses
            // open popups once the pointer moves.
            SharedSingleton.Companion.getInstance().mode = 1
            val data = ClipData.newPlainText("position", "$position")
            val shadowBuilder = AppDragShadow(view, motionEvent)
            // From API 24 the drag goes through startDragAndDrop; older versions use the deprecated
            // startDrag. Both pass flags 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.startDragAndDrop(
                    data,
                    shadowBuilder,
                    view, 0
                )
            } else {
                view.startDrag(
                    data,
                    shadowBuilder,
                    view, 0
                )
            }

        }
    }
}
