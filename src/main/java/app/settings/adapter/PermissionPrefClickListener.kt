/*
 * Handles taps on a permission preference row by sending the user to the matching system screen or
 * prompt. Pinned items are locked behind the upgrade dialog for non-pro users. An unlocked tap is
 * tracked by title, and that title's branch first checks whether its permission is already held,
 * launching a request only when it is not. Request codes 101, 102, 103 and 105 go out through
 * startActivityForResult or requestPermissions, so the answers arrive in the host activity's
 * result callbacks.
 */
package app.settings.adapter

import app.settings2.isPro
import app.settings2.track
import android.Manifest
import android.app.admin.DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN
import android.app.admin.DevicePolicyManager.EXTRA_ADD_EXPLANATION
import android.app.admin.DevicePolicyManager.EXTRA_DEVICE_ADMIN
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.binding.PermissionPrefBinding
import app.model2.PermissionPrefObj
import app.ui.SystemHelper
import app.accessibility.AppUtils.showToastRes
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.utils.SystemAdminHelper
import com.safedk.android.utils.Logger

class PermissionPrefClickListener(val settings: PreferenceAdapter, val permissionPrefBinding: PermissionPrefBinding, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = settings.prefListener
        val item2 = settings.items[position] as PermissionPrefObj
        val handler = item.getPrefHandler()
        // A null pinned flag counts as unlocked; only an explicit true without pro status shows
        // the dialog.
        if (item2.pinned == true && !handler.prefs().isPro()) {
            handler.upgradeDialog().show()
        } else {
            handler.tracker().track(item2.title.toString())
            when (item2.title) {
                "Accessibility" -> if (!SystemHelper.isAccessibilityServiceEnabled(handler.activity)) {
                    startActivityForResult(
                        handler.activity!!,
                        Intent("android.settings.ACCESSIBILITY_SETTINGS"),
                        101
                    )
                }
                "Notification access" -> {
                    // The app counts as granted when its package name is among the enabled
                    // notification listener packages; otherwise the listener settings screen opens
                    // with code 102.
                    val enabledListenerPackages = NotificationManagerCompat.getEnabledListenerPackages(handler.activity!!)
                    if (!enabledListenerPackages.contains(handler.activity!!.packageName)) {
                        startActivityForResult(
                            handler.activity!!,
                            Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS),
                            102
                        )
                    }
                }
                "Double tap to sleep", "Admin" -> {
                    // Both titles request the same device admin component, and once admin is
                    // active the tap does nothing.
                    if (!SystemHelper.isAdminActive(handler.activity)) {
                        val activity = handler.activity!!
                        val componentName = ComponentName(
                            activity,
                            SystemAdminHelper::class.java
                        )
                        // The intent names the admin receiver component and carries an explanation
                        // string that the system shows on its activation screen.
                        val intent = Intent(ACTION_ADD_DEVICE_ADMIN)
                        intent.putExtra(EXTRA_DEVICE_ADMIN, componentName)
                        intent.putExtra(
                            EXTRA_ADD_EXPLANATION,
                            activity.resources.getString(R.string.enable_admin_for_lock)
                        )
                        // If the device cannot launch the add-device-admin screen, the exception
                        // is caught and turned into a toast instead of a crash.
                        try {
                            startActivityForResult(activity, intent, 103)
                        } catch (ignored: Exception) {
                            showToastRes(
                                R.string.device_admin_not_supported,
                                activity
                            )
                        }
                    }
                }

                "Write Settings" -> {
                    // The check and the request are both left to SystemHelper, so no request code
                    // is passed from here.
                    if (!SystemHelper.canWriteSettings(handler.activity)) {
                        SystemHelper.requestWriteSettings(handler.activity)
                    }
                }

                "Storage" -> if (ContextCompat.checkSelfPermission(
                        handler.activity!!,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Runtime permission request with code 105; the user's answer arrives in the
                    // activity's permission-result callback.
                    ActivityCompat.requestPermissions(handler.activity!!, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 105)
                }
            }
        }
    }

    companion object {
        // Logs the call before launching; a null intent is ignored
        @JvmStatic
        fun startActivityForResult(activity: ComponentActivity, intent: Intent?, requestCode: Int) {
            // The logged text is a fixed method signature and carries no runtime values.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
