/*
 * Handles the full-screen lifecycle of an AdMob interstitial for an AdSupportedActivity and writes
 * each outcome back into that activity. Every outcome clears the activity's interstitialAd, so an
 * ad that was shown or failed is never shown again. Only dismissal starts the next load, and a
 * failure to show is logged to analytics as a warning.
 */
package app.launcher.base

import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdFullScreenCallback(private val activity: AdSupportedActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        activity.logger.debug("Admob ad was dismissed.")
        activity.interstitialAd = null
        // The next ad is requested only after the user closes this one, so a fresh ad is normally
        // ready for the next show.
        activity.loadAdmobInterstitial()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when fullscreen content failed to show.
        activity.logger.debug("Ad failed to show.")
        activity.interstitialAd = null
        try {
            val info = "domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
            activity.analyticsHandler.tracker.logWarning(
                adError.domain,
                adError.code,
                adError.message,
                info
            )
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    override fun onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        activity.logger.debug("Ad showed fullscreen content.")
        activity.analyticsHandler.tracker.sendEvent(13, Bundle())
        activity.interstitialAd = null
    }
}
