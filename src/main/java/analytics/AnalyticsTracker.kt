package analytics

import android.os.Bundle
import com.prilazo.windix11launcherr22.MyApplication
import app.injection.AppModule
import tracking.PurchaseTracker

class AnalyticsTracker(application: MyApplication) {

    val tracker: AnalyticsLogger = AnalyticsLogger(application)
    val store: PurchaseTracker = PurchaseTracker(application)

    init {
        // Resolves the injector; the result is not used here.
        AppModule.getInjector(application)
    }

    fun trackPreference(label: String?) {
        val bundle = Bundle().apply {
            putString("preference_label", label)
        }
        // Code 6 must match an entry in AnalyticsLogger.sendEvent's lookup, or that call throws
        // NoSuchElementException.
        tracker.sendEvent(6, bundle)
    }
}
