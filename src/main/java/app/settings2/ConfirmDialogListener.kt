/*
 * Handles a dialog button click in one of two modes chosen by flags. In mode 0 it finds the
 * settings screen through a PersonalizationFragment. If any active device admin belongs to this
 * app's package, it removes the SystemAdminHelper admin component. It then asks the system to
 * uninstall this app. In every other mode it dismisses the dialog and passes the click on to a
 * wrapped listener.
 */
package app.settings2

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.prilazo.windix11launcherr22.settings.WindowsSettings
import com.prilazo.windix11launcherr22.utils.SystemAdminHelper
import com.safedk.android.utils.Logger

/**
 * callback must match flags. With 0 it must be a PersonalizationFragment; with any other value it
 * must be a DialogInterface.OnClickListener. A mismatched pair fails with ClassCastException on
 * the cast.
 */
class ConfirmDialogListener(val callback: Any, val flags: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, i: Int) {
        when (flags) {
            0 -> {
                val fragment: PersonalizationFragment = callback as PersonalizationFragment
                val windowsSettings: WindowsSettings = fragment.windowsSettings
                val devicePolicyManager: DevicePolicyManager?
                devicePolicyManager =
                    windowsSettings.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
                var isActiveAdmin = false
                // activeAdmins is null when no admin is active, so the null check comes before
                // isEmpty.
                val activeAdmins: List<ComponentName>? = devicePolicyManager.activeAdmins
                if (activeAdmins != null && !activeAdmins.isEmpty()) {
                    val it: Iterator<ComponentName> = activeAdmins.iterator()
                    while (true) {
                        if (!it.hasNext()) {
                            break
                        }
                        // The match is by package name only, but the component removed below is
                        // always SystemAdminHelper.
                        if (it.next().packageName == windowsSettings.packageName) {
                            isActiveAdmin = true
                            break
                        }
                    }
                }
                // An active device admin app cannot be uninstalled, so admin rights are dropped
                // before the uninstall request is sent.
                if (isActiveAdmin) {
                    val devicePolicyManager2: DevicePolicyManager =
                        windowsSettings.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
                    devicePolicyManager2.removeActiveAdmin(
                        ComponentName(
                            windowsSettings,
                            SystemAdminHelper::class.java
                        )
                    )
                }
                // The uninstall intent targets this app, for example "package:" followed by
                // windowsSettings.packageName. The intent also asks the installer to return a
                // result.
                val intent = Intent("android.intent.action.UNINSTALL_PACKAGE")
                intent.setData(Uri.parse("package:" + windowsSettings.packageName))
                intent.putExtra("android.intent.extra.RETURN_RESULT", true)
                startActivityFromContext(windowsSettings, intent)
            }
            else -> {
                val onClickListener: DialogInterface.OnClickListener =
                    callback as DialogInterface.OnClickListener
                // The dialog is dismissed first. The same dialog and button index i are then
                // passed to the wrapped listener unchanged.
                dialog.dismiss()
                onClickListener.onClick(dialog, i)
            }
        }
    }

    fun startActivityFromContext(context: Context, intent: Intent?) {
        // The trace line is logged before the null check, so it is written even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
        // A null intent starts nothing and raises no error.
        if (intent == null) return
        run { context.startActivity(intent) }
    }
}
