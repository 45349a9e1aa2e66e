package app.ui

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import app.accessibility.AppUtils
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.utils.SystemAdminHelper

/**
 * Answers the "Lock Device" permission dialog of the start menu's account popup: confirming asks
 * the system to make SystemAdminHelper a device admin, cancelling does nothing.
 */
class DialogCallback(private val activity: Activity) : PermissionInfoDialog.Listener {

    override fun onConfirm() {
        val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, ComponentName(activity, SystemAdminHelper::class.java))
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            AppUtils.showToastRes(R.string.device_admin_not_supported, activity)
        }
    }

    override fun onCancel() {}
}
