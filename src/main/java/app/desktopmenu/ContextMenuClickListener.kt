/*
 * Shared click handler whose type decides what owner is cast to and what happens. Type 0 deletes
 * the item behind a contextual menu, 1 sends ThisPC back, 2 dismisses a dialog, and any other type
 * ends tile editing in the notification panel. Each owner must match its type, or the cast throws
 * ClassCastException. Ending tile editing restores the panel views and recolours each visible tile
 * from live system state before the tiles are rebuilt.
 */
package app.desktopmenu

import android.app.Dialog
import android.bluetooth.BluetoothManager
import android.net.wifi.WifiManager
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.res.ResourcesCompat
import app.adapters.NetworkStatusAdapter
import app.launcher.storage.SharedSingleton
import app.model.LauncherItemType
import app.model.TitledCount
import app.ui.AppUtils
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.thispc.ThisPC
import com.prilazo.windix11launcherr22.xcenter.notificationcenter.NotificationPanel

class ContextMenuClickListener(private val owner: Any, private val type: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when(type){
            0 -> {
                val menu = owner as ContextualMenu
                menu.analyticsHandler.tracker.logEvent("ContexualMenu", "Delete")
                // Apps and folders are always removed; templates and additional actions need a pro
                // licence. Any other item type is left on the desktop.
                when (menu.launcherItem.type) {
                    LauncherItemType.APP, LauncherItemType.FOLDER -> {
                        // The item must have an id here, or the !! throws.
                        menu.getDesktopHandler().removeItemById(menu.launcherItem.id!!)
                    }
                    LauncherItemType.TEMPLATE -> {
                        // A pro-licensed user deleting a template whose package is
                        // "com.launcher.premium" removes it, while any other template stays put.
                        val isWidgetRemovable = menu.launcher.launcherSettings.isProLicensed() && menu.launcherItem.packageName == "com.launcher.premium"
                        if(isWidgetRemovable)
                            menu.getDesktopHandler().removeItemById(menu.launcherItem.id!!)
                    }
                    LauncherItemType.ADDITIONAL_ACTION -> {
                        if(menu.launcher.launcherSettings.isProLicensed())
                            menu.getDesktopHandler().removeItemById(menu.launcherItem.id!!)
                    }
                    else -> {
                        //Does nothing.
                    }
                }
                // The menu is dismissed and the desktop refreshed even when nothing was removed.
                menu.dismiss()
                menu.launcher.refreshDesktop()
            }
            1 -> {
                val thisPc = owner as ThisPC
                thisPc.analyticsHandler.tracker.logClick("Back")
                thisPc.onBackPressed()
            }
            2 -> {
                (owner as Dialog).dismiss()
            }
            else -> {
                val panel = owner as NotificationPanel
                // Outside editing mode this click does nothing.
                if(panel.editingTiles) {
                    // This runs while editingTiles is still true.
                    panel.updateAddTileButton()
                    panel.editingTiles = false
                    val binding = panel.binding
                    binding.eventList.visibility = GONE
                    binding.footer.visibility = VISIBLE
                    binding.leftIcon.visibility = VISIBLE
                    binding.rightIcon.visibility = VISIBLE
                    val statusAdapter = panel.networkStatusAdapter
                    // findViewHolderForAdapterPosition gives null for tiles not currently laid
                    // out. The safe calls then skip that position, and the background expression
                    // on the right is not evaluated.
                    for (i in 0 until statusAdapter.itemCount) {
                        val holder = statusAdapter.recyclerView?.findViewHolderForAdapterPosition(i) as NetworkStatusAdapter.TileViewHolder?
                        val tileBinding = holder?.itemBinding
                        tileBinding?.unpinButton?.visibility = GONE
                        tileBinding?.container?.background = with(statusAdapter) {
                            val context = baseActivity
                            // Each tile's title picks a live state check. An active state gets
                            // enabledTileBg, otherwise the normal tile drawable is used.
                            when ((tiles[i] as TitledCount).title) {
                                "Wi-Fi" -> {
                                    with(context.applicationContext.getSystemService("wifi") as WifiManager){
                                        if(isWifiEnabled) enabledTileBg else ResourcesCompat.getDrawable(context.resources, R.drawable.notification_panel_tile_bg_normal, null)
                                    }
                                }
                                "Bluetooth" -> {
                                    with(context.getSystemService("bluetooth") as BluetoothManager) {
                                        val bluetoothAdapter = adapter
                                        val enabled = if (bluetoothAdapter != null) {
                                            // Any exception while reading the adapter state counts
                                            // as off, as does a device with no adapter.
                                            try { bluetoothAdapter.isEnabled } catch (e: Exception) { false }
                                        } else false
                                        if(enabled) enabledTileBg else ResourcesCompat.getDrawable(context.resources, R.drawable.notification_panel_tile_bg_normal, null)
                                    }
                                }
                                "Flash" -> {
                                    // The flash tile follows the active flag of the shared
                                    // singleton rather than querying the camera.
                                    val flashLight = SharedSingleton.getInstance()
                                    if (flashLight.active) enabledTileBg else ResourcesCompat.getDrawable(context.resources, R.drawable.notification_panel_tile_bg_normal, null)
                                }
                                "Hotspot" -> {
                                    if (AppUtils.isHotspotEnabled(context)) enabledTileBg else ResourcesCompat.getDrawable(context.resources, R.drawable.notification_panel_tile_bg_normal, null)
                                }
                                "Battery saver" -> {
                                    val powerManager = context.getSystemService("power") as PowerManager
                                    if (powerManager.isPowerSaveMode) enabledTileBg else ResourcesCompat.getDrawable(context.resources, R.drawable.notification_panel_tile_bg_normal, null)
                                }
                                "Rotate" -> {
                                    val enabled = try {
                                        // A value of 1 means auto-rotate is on; a missing setting
                                        // counts as off.
                                        Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 1
                                    } catch (e: Settings.SettingNotFoundException) { false }
                                    if (enabled) enabledTileBg else ResourcesCompat.getDrawable(context.resources, R.drawable.notification_panel_tile_bg_normal, null)
                                }
                                "Data" -> {
                                    // The default of 1 makes a missing "mobile_data" setting show
                                    // as enabled, while a stored 0 shows the normal background.
                                    val enabled = Settings.Secure.getInt(context.contentResolver, "mobile_data", 1) == 1
                                    if (enabled) enabledTileBg else ResourcesCompat.getDrawable(context.resources, R.drawable.notification_panel_tile_bg_normal, null)
                                }
                                else -> ResourcesCompat.getDrawable(context.resources, R.drawable.notification_panel_tile_bg_normal, null)
                            }
                        }
                    }
                    // A tile added while editing rebuilt the tiles in edit mode, without their tap
                    // listeners; they are built again for use.
                    panel.setTilesView(false)
                }
            }
        }
    }
}
