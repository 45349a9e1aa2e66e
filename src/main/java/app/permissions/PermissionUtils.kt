/*
 * Checks and requests broad storage access in a way that depends on the Android version, and
 * reports whether this app's package is an active device admin. It also runs a coroutine block in
 * place, turns its outcome into a finished job state, and maps small integer codes. The storage
 * request always uses request code 122, so the calling activity must match 122 in onActivityResult
 * (API 30+) or onRequestPermissionsResult (API 23–29). The static helpers live in the companion
 * object. The class itself implements the binder, version-value and overlay-start callbacks
 * through its overrides.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.os.IInterface
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.accessibility.AppUtils
import app.ads.AdOverlayAction
import app.ads.AdTask
import app.ads.NoOpHolder
import app.ads.SerializedNoOp
import app.callbacks.FlagRegistry
import app.coroutines.ScopedJob
import app.injection.JobSymbols
import app.jobs.FailedResult
import app.jobs.PendingStateBox
import app.launcher.base.BaseActivity
import app.measurement.FlagDefaults
import app.measurement.ValueSource
import app.playcore.AssetPackService
import app.playcore.AssetPackServiceProxy
import app.playcore.AssetServiceStub
import app.playcore.BinderConverter
import app.suspension.SuspendMarker
import com.google.android.gms.ads.internal.overlay.zzo
import com.safedk.android.utils.Logger

open class PermissionUtils : AdTask, AdOverlayAction, BinderConverter, ValueSource {

    companion object {
        /**
         * Three separate instances are created, so each field refers to a different object even
         * though they share the same behaviour.
         */
        @JvmField
        val INSTANCE = PermissionUtils()

        @JvmField
        val SERIALIZED_NOOP = SerializedNoOp()

        @JvmField
        val NOOP_HOLDER = NoOpHolder()

        @JvmField
        val INSTANCE2 = PermissionUtils()

        @JvmField
        val INSTANCE3 = PermissionUtils()

    @JvmStatic
    fun isDeviceAdminActive(activity: BaseActivity): Boolean {
        // Returns true when any active admin component belongs to the same package as the given
        // activity.
        val devicePolicyManager =
            activity.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager

        val activeAdmins = devicePolicyManager.activeAdmins
        // A null list is treated like an empty one, so the result is false.
        if (activeAdmins != null) {
            for (admin in activeAdmins) {
                if (admin.packageName == activity.packageName) {
                    return true // This app is an active device admin
                }
            }
        }
        return false // This app is not an active device admin
    }

    @JvmStatic
    fun hasAllFilesAccess(context: Context): Boolean {
        // Android 11 (30) and above
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30+ the context is not consulted; the special all-files grant is what counts.
            Environment.isExternalStorageManager()
        } else {
            // Android 6.0 to 10
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            } else {
                // Below Android 6.0 (permissions granted at install time)
                true
            }
        }
    }

    @JvmStatic
    fun requestAllFilesAccess(activity: Activity) {
        // Android 11 (30) and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Opens this app's own all-files toggle first, and falls back to the generic list
            // screen if that launch throws (for example when no activity handles the intent).
            try {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                // Builds a "package:<name>" URI so the settings screen opens directly on this app.
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                safeStartActivityForResult(activity, intent, 122)
                AppUtils.showCustomToast(activity)
            } catch (e: Exception) {
                e.printStackTrace()
                // If that fails, try the generic intent
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                safeStartActivityForResult(activity, intent, 122)
                AppUtils.showCustomToast(activity)
            }
        }
        // Android 6.0 to 10
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23–29 the system permission dialog is shown instead of a settings screen.
            // Below API 23 the method does nothing, which matches hasAllFilesAccess returning true
            // there.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                122
            )
        }
    }

    // Runs the block without dispatching; returns its result, or the suspend marker if it has not completed yet
    @JvmStatic
    fun runBlockingCoroutine(coroutine: ScopedJob, receiver: ScopedJob, block: (ScopedJob, ScopedJob) -> Any?): Any? {
        // The block is called directly with receiver first and coroutine second. A thrown
        // exception is wrapped in FailedResult so it goes through completeWith like any other
        // result.
        val result: Any? = try {
            block.invoke(receiver, coroutine)
        } catch (e: Throwable) {
            FailedResult(false, e)
        }
        var outcome: Any? = SuspendMarker.COROUTINE_SUSPENDED
        // If the block itself suspended, the marker is returned unchanged and the job is not
        // completed here.
        if (result !== outcome) {
            val state = coroutine.completeWith(result)
            // If the job still waits for children, outcome stays the suspended marker.
            if (state !== JobSymbols.WAITING_FOR_CHILDREN) {
                if (state is FailedResult) {
                    // Rethrows the failure, including an exception caught from the block above.
                    throw state.cause
                }
                // A boxed state with a non-null value is unwrapped. Any other state, or a box
                // whose value is null, is returned as it is.
                val box = state as? PendingStateBox
                if (box != null) {
                    val boxed = box.state
                    if (boxed != null) {
                        return boxed
                    }
                }
                outcome = state
            }
        }
        return outcome
    }

    @JvmStatic
    fun toPublicCode(code: Int): Int {
        // Shifts 0..3 up by one and sends every other value to 0; for example, 2 gives 3 and 4
        // gives 0.
        return when (code) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            else -> 0
        }
    }

    @JvmStatic
    fun toInternalCode(code: Int): Int {
        // Shifts 0..6 up by one and sends every other value to 0; for example, 6 gives 7, while 7
        // and -1 give 0.
        return when (code) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            else -> 0
        }
    }

    @JvmStatic
    fun safeStartActivityForResult(activity: Activity, intent: Intent?, requestCode: Int) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V")
        if (intent == null) {
            return
        }
        activity.startActivityForResult(intent, requestCode)
    }
    }

    override fun asAssetPackService(binder: IBinder?): Any? {
        val version = AssetServiceStub.version
        // A null binder gives null. The same descriptor string must be the one the service
        // registered, or queryLocalInterface finds nothing.
        return if (binder == null) {
            null
        } else {
            val iInterface: IInterface? = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService")
            // In-process implementations are returned directly; a remote binder is wrapped in a
            // proxy.
            if (iInterface is AssetPackService) iInterface else AssetPackServiceProxy(binder)
        }
    }

    override fun getVersionCode(): Any? {
        val flags = FlagDefaults.flags
        // The result is the supplier's current value converted to Int.
        return FlagRegistry.supplier.get().value().toInt()
    }

    override fun start(target: Any?) {
        (target as zzo).zze()
    }
}
