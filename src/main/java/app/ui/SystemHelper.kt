/*
 * Groups system helpers: checks for write-settings permission and device admin, haptic feedback
 * with a vibrator fallback, detection of whether RecentKeyService is an enabled accessibility
 * service, and a null-skipping activity start. The class also implements IntConverter as an
 * identity and g1_2 through zza_3. Its companion holds two instances, precondition checks, and a
 * helper that either reuses a value from a delegate or builds a new w9.h_2. Each check reads
 * system services or settings at call time and keeps no state.
 */
package app.ui

import android.Manifest
import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.provider.Settings
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.app.ActivityCompat
import app.core.IntConverter
import com.prilazo.windix11launcherr22.services.RecentKeyService
import com.prilazo.windix11launcherr22.utils.SystemAdminHelper
import com.safedk.android.utils.Logger
import app.callbacks.ha
import y1.g1_2
import y1.i1_2

class SystemHelper : IntConverter, g1_2 {

    /**
     * The result is returned as Any: an Int taken from ha.d.zza_5().zze() with toInt().
     */
    override fun zza_3(): Any {
        // Kept for its class-initialization side effect
        i1_2.a
        return ha.d.zza_5().zze().toInt()
    }

    /**
     * An identity conversion: every input, including zero and negatives, comes back unchanged.
     */
    override fun convert(value: Int): Int {
        return value
    }

    companion object {

        /**
         * DEFAULT and SHARED are separate instances, but the class has no fields, so they behave
         * the same.
         */
        @JvmField
        val DEFAULT = SystemHelper()

        @JvmField
        val SHARED = SystemHelper()

        /**
         * Throws IllegalArgumentException with no message when condition is false; otherwise it
         * returns normally.
         */
        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        /**
         * A null value throws NullPointerException with the message below; any non-null value
         * passes.
         */
        @JvmStatic
        fun checkNotNullFromProvides(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> getOrCreateCancellableContinuation(delegate: g9.d_2<T>): w9.h_2<T> {
            if (delegate !is ba.e_2<*>) {
                return w9.h_2(1, delegate)
            }
            // Reuse the continuation held by the dispatched one when it can be reset
            var reusable = (delegate as ba.e_2<T>).k()
            if (reusable != null) {
                if (!reusable.x()) {
                    reusable = null
                }
                if (reusable != null) {
                    return reusable
                }
            }
            return w9.h_2(2, delegate)
        }

        @JvmStatic
        fun canWriteSettings(context: Context): Boolean {
            // Settings.System.canWrite exists only from API 23, so older versions always report
            // false.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.System.canWrite(context) else false
        }

        @JvmStatic
        fun requestWriteSettings(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The system screen opens only when permission is missing. The package: URI points
                // it at this app's entry.
                if (!canWriteSettings(context)) {
                    val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                    intent.data = Uri.parse("package:${context.packageName}")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    safeStartActivity(context, intent)
                }
            } else {
                // Below API 23 this makes a runtime request with request code 104. context must be
                // an Activity, or the cast throws ClassCastException.
                ActivityCompat.requestPermissions(
                    context as Activity, arrayOf(Manifest.permission.WRITE_SETTINGS), 104
                )
            }
        }

        @JvmStatic
        fun isAdminActive(context: Context): Boolean {
            // A missing policy service counts as not active. The result is true only when
            // SystemAdminHelper is an active admin component.
            val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager?
            val deviceAdmin = ComponentName(context, SystemAdminHelper::class.java)

            return dpm != null && dpm.isAdminActive(deviceAdmin)
        }

        @JvmStatic
        fun performHaptic(view: View) {
            // Haptics are forced on for the view, and FLAG_IGNORE_GLOBAL_SETTING ignores the
            // user's touch feedback setting. If this throws, a 50 ms vibration is used instead,
            // which is skipped when there is no vibrator.
            try {
                view.isHapticFeedbackEnabled = true
                view.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
            } catch (e: Exception) {
                val v = view.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                if (v != null) {
                    v.vibrate(50)
                }
            }
        }

        @JvmStatic
        fun isAccessibilityServiceEnabled(context: Context): Boolean {
            var accessibilityEnabled = 0
            var result = false
            // The expected entry is the package name, a slash, and the canonical class name of
            // RecentKeyService, matched ignoring case.
            val service: String = context.packageName + "/" + RecentKeyService::class.java.canonicalName

            accessibilityEnabled = try {
                // A missing ACCESSIBILITY_ENABLED setting is treated as 0, meaning accessibility
                // is off.
                Settings.Secure.getInt(
                    context.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED
                )
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                0
            }
            val stringColonSplitter = TextUtils.SimpleStringSplitter(':')

            // Only when accessibility is on is the colon-separated ENABLED_ACCESSIBILITY_SERVICES
            // list scanned; a null list or no match returns false. For example, the list
            // "other/x.Y:" followed by service matches on its second token.
            if (accessibilityEnabled == 1) {
                val settingValue = Settings.Secure.getString(
                    context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                )
                if (settingValue != null) {
                    stringColonSplitter.setString(settingValue)
                    while (stringColonSplitter.hasNext()) {
                        val accessibilityService = stringColonSplitter.next()
                        if (accessibilityService.equals(service, ignoreCase = true)) {
                            result = true
                            break
                        }
                    }
                }
            }

            return result
        }

        /**
         * Behaves the same as LauncherActions.safeStartActivity: it logs, ignores a null intent,
         * and otherwise starts the intent from context.
         */
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
