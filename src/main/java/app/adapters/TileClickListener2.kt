/*
 * Handles taps on quick-settings tiles: each tap bumps a persisted use counter, may show an
 * interstitial ad, sends an analytics event carrying the tile title, and then dispatches on the
 * exact title string. Most branches open a system settings screen or panel through the two
 * companion launch helpers. Bluetooth, Flash, Brightness, Rotate and pre-Android-10 Wi-Fi change
 * device state directly instead. Activities and the counter store are reached through the
 * NetworkStatusAdapter, while torch and brightness positions are kept in the SharedSingleton
 * instance. Bluetooth and Flash tiles are redrawn later by a TileUpdateRunnable posted to the main
 * looper after a short delay.
 */
package app.adapters

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import app.accessibility.AppUtils
import app.launcher.base.AdSupportedActivity
import app.launcher.storage.SharedSingleton
import app.model.TitledCount
import app.settings.RemoteSettingsKeys
import app.ui.AppUtils.setScreenBrightness
import app.ui.SystemHelper
import com.prilazo.win11xlauncher.release.R
import com.safedk.android.utils.Logger
import notifications.TileUpdateRunnable

/**
 * tileData supplies the title that selects the action and is handed to the delayed tile refreshes;
 * net is the single route to the counter store, the analytics handler and the activities used for
 * launching and panel updates.
 */
class TileClickListener2(
        private val tileData: TitledCount,
        private val net: NetworkStatusAdapter
): View.OnClickListener {

    companion object {

        /**
         * Logs the call, then starts the intent for a result on the given activity; a null intent
         * returns quietly without launching anything or throwing.
         */
        @JvmStatic
        fun safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(componentActivity:androidx.activity.ComponentActivity, intent:Intent?, requestCode:Int){
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
            if(intent == null)
            {
                return;
            }
            componentActivity.startActivityForResult(intent, requestCode);
        }


        /**
         * Same pattern as the helper above, but launches without a result; used for the
         * Accessibility screen and the data usage screen.
         */
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?){
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            if(intent == null)
            {
                return;
            }
            context.startActivity(intent);
        }
    }

    /**
     * Every tap, including one whose title matches no branch, is counted and logged before the
     * title is examined.
     */
    override fun onClick(v: View) {
        val title = tileData.title

        // Count tile uses
        val sp = net.baseActivity.counterHandler
        // The default of 0 means the very first tap stores 1.
        var usedCount = sp.getInt2(0, "XCenterTileUsedCounter")
        usedCount++
        sp.putInt2(usedCount, "XCenterTileUsedCounter")

        // Show an interstitial ad every N tile uses
        val usedCounter = sp.getInt2(0, "XCenterTileUsedCounter")
        // The counter is read back after the write, so with a factor of 5 the ad is due on taps 5,
        // 10, 15 and so on; it only appears when the counter store's activity is an
        // AdSupportedActivity.
        if (usedCounter % RemoteSettingsKeys.xCenterTileUsedFactor.value.toInt() == 0) {
            val activity = sp.activity
            if (activity is AdSupportedActivity) {
                activity.showInterstitialAd()
            }
        }

        // Analytics event logging
        val firebaseTracker = net.analyticsHandler.tracker
        val firebaseParams = Bundle().apply {
            putString("tile_label", title) // Event parameter for tile title
        }
        // Sent for every tap, whether or not the title matches a branch below.
        firebaseTracker.sendEvent(
                4,
                firebaseParams
        )


        // Matching is exact and case-sensitive; a differently spelled title falls through to the
        // else branch.
        when (title) {
            "Wi-Fi" -> {
                val activity = net.systemSettingsHelper.activity
                // On Android 10 and later the system Wi-Fi panel is shown and the user toggles
                // there; the request code is 10001.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val panelIntent = Intent(Settings.Panel.ACTION_WIFI)
                    safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(activity, panelIntent, 10001)
                } else {
                    // On older versions Wi-Fi is toggled directly, but only with write-settings
                    // access; otherwise that access is requested and nothing else happens on this
                    // tap.
                    if (SystemHelper.canWriteSettings(activity)) {
                        val wifiManager = activity.applicationContext
                                .getSystemService(Context.WIFI_SERVICE) as WifiManager
                        // Reads the current state and writes its inverse, then refreshes the tile
                        // title straight away.
                        val wifiEnabled = !wifiManager.isWifiEnabled
                        wifiManager.isWifiEnabled = wifiEnabled
                        activity.notificationPanel.updateTileTitle(title)
                    } else {
                        SystemHelper.requestWriteSettings(activity)
                    }
                }
            }

            "VPN" -> {
                val activity = net.systemSettingsHelper.activity
                try {
                    // VPN settings are only opened from Android N on; older versions, or a failed
                    // launch, produce the not-found toast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val vpnIntent = Intent(Settings.ACTION_VPN_SETTINGS)
                        safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(activity, vpnIntent, 7005)
                    } else {
                        AppUtils.showToastRes(R.string.action_not_found__, activity)
                    }
                } catch (e: Exception) {
                    AppUtils.showToastRes(R.string.action_not_found__, activity)
                }
            }

            "Data" -> {
                val activity = net.systemSettingsHelper.activity
                // Three tiers: the connectivity panel from Android 10, the data usage screen on
                // Android 9, and a toast below that; the try only guards the pre-10 path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val panelIntent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                    safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(activity, panelIntent, 10002)
                } else {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            val dataIntent = Intent(Settings.ACTION_DATA_USAGE_SETTINGS)
                            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, dataIntent)
                        } else {
                            AppUtils.showToastRes(R.string.action_not_found__, activity)
                        }
                    } catch (e: Exception) {
                        AppUtils.showToastRes(R.string.action_not_found__, activity)
                    }
                }
            }

            "Airplane mode" -> {
                val activity = net.systemSettingsHelper.activity
                try {
                    // Any exception from the launch, such as no activity handling the action, is
                    // turned into the not-found toast.
                    val intent = Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS)
                    safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(activity, intent, 7001)
                } catch (e: Exception) {
                    AppUtils.showToastRes(R.string.action_not_found__, activity)
                }
            }

            "Accessibility" -> {
                val activity = net.systemSettingsHelper.activity
                try {
                    val accessibilityIntent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, accessibilityIntent)
                } catch (e: Exception) {
                    AppUtils.showToastRes(R.string.action_not_found__, activity)
                }
            }

            "Battery saver" -> {
                val activity = net.systemSettingsHelper.activity
                try {
                    // The battery saver screen exists only from LOLLIPOP_MR1, so older versions
                    // get the toast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        val batterySaverIntent = Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
                        safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(activity, batterySaverIntent, 7002)
                    } else {
                        AppUtils.showToastRes(R.string.action_not_found__, activity)
                    }
                } catch (e: Exception) {
                    AppUtils.showToastRes(R.string.action_not_found__, activity)
                }
            }

            "Location" -> {
                val activity = net.systemSettingsHelper.activity
                try {
                    val locationIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(activity, locationIntent, 7003)
                } catch (e: Exception) {
                    AppUtils.showToastRes(R.string.action_not_found__, activity)
                }
            }

            "Hotspot" -> {
                val activity = net.systemSettingsHelper.activity
                try {
                    // Targets one explicit activity in the system settings package; on a device
                    // without it the launch throws and the catch shows the not-found toast.
                    val hotspotIntent = Intent(Intent.ACTION_MAIN, null).apply {
                        addCategory(Intent.CATEGORY_LAUNCHER)
                        val componentName = ComponentName("com.android.settings", "com.android.settings.TetherSettings")
                        component = componentName
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(activity, hotspotIntent, 7004)
                } catch (e: Exception) {
                    AppUtils.showToastRes(R.string.action_not_found__, activity)
                }
            }

            "Bluetooth" -> {
                // Null when the device has no Bluetooth adapter; then nothing is toggled, but the
                // refresh below is still posted.
                val blueAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
                if (blueAdapter != null) {
                    try {
                        // Flips the adapter to the opposite of its current state; exceptions are
                        // only printed and the user sees no message.
                        if (blueAdapter.isEnabled) {
                            blueAdapter.disable()
                            blueAdapter.isEnabled
                        } else {
                            blueAdapter.enable()
                            blueAdapter.isEnabled
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // enable and disable return before the adapter finishes switching, so the tile is
                // redrawn 500 ms later on the main thread.
                Handler(Looper.getMainLooper()).postDelayed(TileUpdateRunnable(net.systemSettingsHelper, tileData), 500)
            }

            "Flash" -> {
                val activity = net.systemSettingsHelper.activity
                val camManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                // Torch state is taken from the shared flag, not read from the camera, so the flip
                // is based on the remembered value.
                val sp = SharedSingleton.getInstance()
                try {
                    // Uses the first camera id. The catches below handle camera access errors,
                    // a missing camera and a camera without a flash unit.
                    val cameraId: String = camManager.cameraIdList[0]
                    if (sp.active) {
                        // Below Android M neither branch changes the torch or the flag.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            camManager.setTorchMode(cameraId, false)
                            sp.active = false
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            camManager.setTorchMode(cameraId, true)
                            sp.active = true
                        }
                    }
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
                // The 300 ms refresh is posted even when one of the catches above swallowed a
                // failure.
                Handler(Looper.getMainLooper()).postDelayed(TileUpdateRunnable(net.systemSettingsHelper, tileData), 300)
            }

            "Brightness" -> {
                val activity = net.systemSettingsHelper.activity

                // From Android M the check uses Settings.System.canWrite; on older versions it
                // falls back to a runtime permission check of WRITE_SETTINGS.
                if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) !Settings.System.canWrite(activity) else ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The package URI opens the write-settings page for this app only, and the
                        // custom toast is shown right after the launch.
                        val writeManageIntent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                            data = Uri.parse("package:${activity.packageName}")
                        }
                        try {
                            safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(activity, writeManageIntent, 1222)
                            AppUtils.showCustomToast(activity)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            AppUtils.showToast(activity, "Settings not found.")
                        }
                    } else {
                        AppUtils.showToast(activity, "Settings not found.")
                    }
                } else {
                    val sp = SharedSingleton.getInstance()
                    // Cycles through fixed levels: -1 goes to 0, 0 to 100, 100 to 255 and 255 back
                    // to 0; for example a stored 100 sets brightness 255 and stores 255, while any
                    // other stored value leaves brightness unchanged.
                    when (sp.count) {
                        -1 -> {
                            setScreenBrightness(0, activity)
                            sp.count = 0
                        }
                        0 -> {
                            setScreenBrightness(100, activity)
                            sp.count = 100
                        }
                        100 -> {
                            setScreenBrightness(255, activity)
                            sp.count = 255
                        }
                        255 -> {
                            setScreenBrightness(0, activity)
                            sp.count = 0
                        }
                    }
                }
                // Runs after both the permission path and the cycling path.
                activity.notificationPanel.updateTileTitle(title)
                val notificationPanel = net.baseActivity.notificationPanel
                // The flag is set before the seekbar progress is assigned, so it is already true
                // when the progress changes.
                notificationPanel.brightnessChangedFromPanel = true
                val binding = notificationPanel.notificationPanelBinding
                // Reads the brightness now stored in system settings, defaulting to 0 if it is
                // missing.
                binding.brightnessSeekbar.progress =
                    Settings.System.getInt(notificationPanel.context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0)
            }

            "Rotate" -> {
                val activity = net.systemSettingsHelper.activity
                if (SystemHelper.canWriteSettings(activity)) {
                    try {
                        // A stored 1 becomes 0 and any other value becomes 1; if the setting is
                        // missing getInt throws, nothing is written, and the title is still
                        // refreshed.
                        val requestedValue: Int =
                            if (Settings.System.getInt(activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 1) {
                                0
                            } else {
                                1
                            }
                        Settings.System.putInt(activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, requestedValue)
                    } catch (snf: Settings.SettingNotFoundException) {
                        snf.printStackTrace()
                    }
                    activity.notificationPanel.updateTileTitle(title)
                } else {
                    // Without write-settings access only the permission request is made and the
                    // title is not refreshed.
                    SystemHelper.requestWriteSettings(activity)
                }
            }

            else -> {
                // Unknown tiles are ignored
            }
        }
    }
}
