/*
 * Builds Firebase Analytics events from menu, action, error and warning details. Each builder
 * method packs its arguments into a Bundle under fixed keys and passes an integer event code to
 * sendEvent, which finds the matching AnalyticsEvents entry and logs that entry's name through the
 * FirebaseAnalytics instance. The many one-line aliases add no behaviour of their own. The init
 * block hands this instance to the field injector; launcherSettings is lateinit, so settings()
 * works only once something has assigned it.
 */
package analytics

import android.os.Bundle
import com.applovin.exoplayer2.f0_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.prilazo.windix11launcherr22.MyApplication
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.storage.LauncherSettings
import app.util.UnboxedEnums
import java.util.NoSuchElementException

class AnalyticsLogger(application: MyApplication) {

    /**
     * Obtained once from the application at construction and shared by both send methods.
     */
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(application)
    /**
     * Reading this through settings() before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var launcherSettings: LauncherSettings

    init {
        (AppModule.getInjector(application) as FieldInjector).injectDependencies2(this)
    }

    fun logMenuSelection(menuType: String?, menuItemLabel: String?) {
        val bundle = Bundle().apply {
            putString("menu_type", menuType)
            putString("menu_item_label", menuItemLabel)
        }
        // Code 1 marks a menu selection; like every builder here, an unmatched code makes
        // sendEvent throw, and the exception reaches the caller.
        sendEvent(1, bundle)
    }

    /**
     * Each overload and alias forwards its arguments unchanged: one-label forms go to
     * logMenuItemTap, type-plus-label forms to logMenuSelection, and the Int-plus-Bundle form
     * straight to sendEvent.
     */
    fun logEvent(menuType: String?, menuItemLabel: String?) = logMenuSelection(menuType, menuItemLabel)

    fun logEvent(menuItemLabel: String?) = logMenuItemTap(menuItemLabel)

    fun trackEvent(menuItemLabel: String?) = logMenuItemTap(menuItemLabel)

    fun trackEvent(menuType: String?, menuItemLabel: String?) = logMenuSelection(menuType, menuItemLabel)

    fun logEvent(event: Int, data: Bundle?) = sendEvent(event, data)

    fun logClick(menuItemLabel: String?) = logMenuItemTap(menuItemLabel)

    fun logButtonClick(menuItemLabel: String?) = logMenuItemTap(menuItemLabel)

    fun logThisPcEvent(menuItemLabel: String?) = logMenuItemTap(menuItemLabel)

    fun logRecycleBinEvent(menuItemLabel: String?) = logMenuItemTap(menuItemLabel)

    fun logAction(userAction: String?) = logUserAction(userAction)

    /**
     * The failure reason is stored under the same "reason" key that logItemAction uses.
     */
    fun logFailure(itemId: String?, reason: String) = logItemAction(itemId, reason)

    fun settings(): LauncherSettings = launcherSettings

    fun logMenuItemOpen(menuItemLabel: String?) {
        val bundle = Bundle().apply {
            putString("menu_item_label", menuItemLabel)
        }
        // Opening a menu item is code 3, separate from a tap (code 2), though both send only the
        // label.
        sendEvent(3, bundle)
    }

    fun logMenuItemTap(menuItemLabel: String?) {
        val bundle = Bundle().apply {
            putString("menu_item_label", menuItemLabel)
        }
        sendEvent(2, bundle)
    }

    fun logUserAction(userAction: String?) {
        val bundle = Bundle().apply {
            putString("user_action", userAction)
        }
        sendEvent(10, bundle)
    }

    fun logItemAction(itemId: String?, reason: String) {
        val bundle = Bundle().apply {
            putString("item_id", itemId)
            putString("reason", reason)
        }
        sendEvent(9, bundle)
    }

    fun logSelectedType(type: String?) {
        val bundle = Bundle().apply {
            putString("type", type)
        }
        sendEvent(11, bundle)
    }

    fun logError(domain: String?, code: Int, message: String?, reason: String) {
        val bundle = Bundle().apply {
            putString("domain", domain)
            // Stored with putInt, so the code stays an integer in the event rather than a string.
            putInt("code", code)
            putString("message", message)
            putString("reason", reason)
        }
        // Errors and warnings build identical bundles and differ only in the event code, 12 here
        // and 14 in logWarning.
        sendEvent(12, bundle)
    }

    fun logWarning(domain: String?, code: Int, message: String?, reason: String) {
        val bundle = Bundle().apply {
            putString("domain", domain)
            putInt("code", code)
            putString("message", message)
            putString("reason", reason)
        }
        sendEvent(14, bundle)
    }

    /**
     * Logs the Firebase event of the first entry whose key matches the key of [event].
     *
     * @throws NoSuchElementException when no entry matches.
     */
    fun sendEvent(event: Int, data: Bundle?) {
        // Both sides go through AnalyticsEvents.key, so entries match by that key rather than by raw
        // equality; the first match wins.
        for (value in AnalyticsEvents.values()) {
            if (AnalyticsEvents.key(value) == AnalyticsEvents.key(event)) {
                firebaseAnalytics.logEvent(AnalyticsEvents.eventName(value), data)
                return
            }
        }
        throw NoSuchElementException("Array contains no element matching the predicate.")
    }

    /**
     * Same lookup as sendEvent, but over the entries from UnboxedEnums.values(7), keyed by
     * f0_2.c and named by f0_2.b.
     */
    fun sendMappedEvent(event: Int, data: Bundle?) {
        for (value in UnboxedEnums.values(7)) {
            if (f0_2.c(value) == f0_2.c(event)) {
                firebaseAnalytics.logEvent(f0_2.b(value), data)
                return
            }
        }
        throw NoSuchElementException("Array contains no element matching the predicate.")
    }
}
