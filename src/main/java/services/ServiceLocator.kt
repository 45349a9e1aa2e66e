/*
 * Static access, callable from Java, to the AnalyticsTracker that locator.ServiceLocator.get
 * returns.
 */
package services

import analytics.AnalyticsTracker

object ServiceLocator {
    @JvmStatic
    fun provideAnalyticsHandler(): AnalyticsTracker = locator.ServiceLocator.get()
}
