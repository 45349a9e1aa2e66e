/*
 * Holds one AnalyticsLogger, exposed as tracker, eventLogger and getTracker(), plus a
 * PurchaseTracker, and logs preference choices through that shared logger.
 */
package analytics

import android.os.Bundle
import com.prilazo.windix11launcherr22.MyApplication
import app.injection.AppModule
import app.metrics.PurchaseTracker

class AnalyticsTracker(application: MyApplication) {

    @JvmField
    val tracker: AnalyticsLogger = AnalyticsLogger(application)
    /**
     * Points to the same instance as tracker, not a second logger.
     */
    @JvmField
    val eventLogger: AnalyticsLogger = tracker
    fun getTracker() = tracker
    @JvmField
    val store: PurchaseTracker = PurchaseTracker(application)

    init {
        // Resolves the injector; the result is not used here.
        AppModule.getInjector(application)
    }

    fun trackPreference(label: String?) {
        val bundle = Bundle().apply {
            putString("preference_label", label)
        }
        // Code 6 marks a preference event.
        tracker.sendEvent(6, bundle)
    }
}
