/*
 * Fetches the AnalyticsTracker kept in MyApplication.instance's store, passing the constructor
 * reference; the !! throws if no instance is set.
 */
package locator

import analytics.AnalyticsTracker
import com.prilazo.windix11launcherr22.MyApplication

/**
 * Provides the application's AnalyticsTracker.
 */
object ServiceLocator {
    @JvmStatic
    fun get(): AnalyticsTracker = MyApplication.instance!!.store(AnalyticsTracker::class.java, ::AnalyticsTracker)
}
