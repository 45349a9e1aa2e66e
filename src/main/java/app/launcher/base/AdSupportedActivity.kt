/*
 * Base activity that keeps one AdMob interstitial and one AppLovin MAX interstitial loading, and
 * shows one of them when showInterstitialAd is called. onResume starts the loads: AdMob only when
 * the stored admPercentRatio is not -1 and no load is in flight, and MAX once per activity
 * instance. showInterstitialAd uses a persisted TotalAdsShown counter and that ratio to pick AdMob
 * on every n-th call and MAX otherwise, and it skips both for a pro license. The activity is its
 * own MAX listener: it reloads after a hide or a display failure and retries failed loads with
 * growing delays, while AdFullScreenCallback handles the AdMob side.
 */
package app.launcher.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.core.Logger2
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.storage.LauncherSettings
import analytics.AnalyticsTracker
import analytics.UsageCounterHandler
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.MyApplication
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.pow

open class AdSupportedActivity : AppCompatActivity(), MaxAdListener {

    /**
     * Ready AdMob ad, or null when none has loaded yet or the last one was shown, dismissed or
     * failed to show.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * True while an AdMob load started in onResume is pending, so a second resume does not request
     * another; both load callbacks clear it.
     */
    var interstitialLoading = false
    var maxInterstitialAd: MaxInterstitialAd? = null
    /**
     * Count of consecutive MAX load failures, kept as a Double so it feeds pow directly.
     */
    var retryDelayCount = 0.0
    /**
     * Set once the MAX interstitial is created, so it is built and listened to at most once per
     * activity.
     */
    var maxAdRequested = false
    val logger = Logger2("AdSupportedBaseActivity")

    @Inject
    lateinit var counterHandler: UsageCounterHandler

    @Inject
    lateinit var launcherSettings: LauncherSettings

    @Inject
    lateinit var analyticsHandler: AnalyticsTracker

    fun loadAdmobInterstitial() {
        val adRequest = AdRequest.Builder().build()
        val adId = getString(R.string.admob_interstitial_ad_id)
        InterstitialAd.load(
            this,
            adId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    logger.debug(adError.message)
                    interstitialAd = null
                    interstitialLoading = false
                    try {
                        val info =
                            "domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
                        analyticsHandler.tracker.logError(
                            adError.domain, adError.code, adError.message, info
                        )
                    } catch (ignored: Exception) {
                        ignored.printStackTrace()
                    }
                }

                override fun onAdLoaded(loadedAd: InterstitialAd) {
                    logger.debug("Ad was loaded.")
                    interstitialAd = loadedAd
                    interstitialLoading = false
                }
            }
        )
    }

    // Shows an AdMob or an AppLovin interstitial ad, depending on the remote ratio.
    fun showInterstitialAd() {
        // Fails early if the remote config has not been set up yet.
        MyApplication.instance!!.firebaseRemoteConfig
        val totalAdsShown = counterHandler.getInt2(0, "TotalAdsShown")
        // True only when the remote-config flag is on and the ratio is 2, 3, 4, 10 or 100 and
        // divides the counter; with ratio 3, counts 0, 3 and 6 take the AdMob branch, while 1 and
        // 2 go to MAX.
        val showAdTillHomeVisited =
            launcherSettings.getBoolean2("shouldUseRemoteConfig", false) && run {
                val i = launcherSettings.getString2("admPercentRatio", "-1").toInt()
                i != -1 && when (i) {
                    2 -> totalAdsShown % 2 == 0
                    3 -> totalAdsShown % 3 == 0
                    4 -> totalAdsShown % 4 == 0
                    10 -> totalAdsShown % 10 == 0
                    100 -> totalAdsShown % 100 == 0
                    else -> false
                }
            }
        // In this branch the counter is raised before readiness is checked, so the next call is
        // judged on the new count whether or not an AdMob ad appeared.
        if (showAdTillHomeVisited) {
            if (!launcherSettings.isProLicensed()) {
                // Increase the shown ads counter.
                counterHandler.putInt2(
                    counterHandler.getInt2(0, "TotalAdsShown") + 1,
                    "TotalAdsShown"
                )
                if (interstitialAd != null) {
                    // The callback is attached just before showing, so dismissal or failure resets
                    // the activity's ad state.
                    interstitialAd!!.fullScreenContentCallback = AdFullScreenCallback(this)
                    interstitialAd?.show(this)
                } else logger.debug("The Admob interstitial ad wasn't ready yet.")
            }
        } else if (!launcherSettings.isProLicensed()) {
            // The counter is raised only when the MAX ad is ready and will actually be shown.
            if (maxInterstitialAd != null && maxInterstitialAd!!.isReady) {
                // Increase the shown ads counter.
                counterHandler.putInt2(
                    counterHandler.getInt2(0, "TotalAdsShown") + 1,
                    "TotalAdsShown"
                )
                maxInterstitialAd?.showAd()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (AppModule.getInjector(this) as FieldInjector).onCategoryChanged(this)
        // Replaces the injected counter handler with one built on this activity.
        counterHandler = UsageCounterHandler(this)
    }

    override fun onResume() {
        super.onResume()
        if (!interstitialLoading && interstitialAd == null) {
            // Fails early if the remote config has not been set up yet.
            MyApplication.instance!!.firebaseRemoteConfig
            // if admob ads should show.
            if (launcherSettings.getString2(
                    "admPercentRatio",
                    "-1"
                ).toInt() != -1
            ) {
                // Set before the load starts, so overlapping resumes see the load as pending.
                interstitialLoading = true
                loadAdmobInterstitial()
            }
        }

        if (!maxAdRequested && maxInterstitialAd == null) {
            maxAdRequested = true
            // The activity registers itself as listener before the first load, so load failures
            // reach the retry logic.
            maxInterstitialAd = MaxInterstitialAd(getString(R.string.app_lovin_interstitial_ad_id), this)
            maxInterstitialAd?.listener = this
            maxInterstitialAd?.loadAd()
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        maxInterstitialAd?.loadAd()
    }
    /**
     * Reloading after the ad closes gives the next showInterstitialAd call a ready ad.
     */
    override fun onAdHidden(maxAd: MaxAd) {
        maxInterstitialAd?.loadAd()
    }

    /**
     * Failure n waits 2^min(6, n) seconds: 2 s after the first, 4 s after the second and 64 s from
     * the sixth on, until onAdLoaded resets the count.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds).
        retryDelayCount++
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(Math.min(6.0, retryDelayCount)).toLong())
        // Retry with delay.
        Handler(Looper.getMainLooper()).postDelayed({ maxInterstitialAd?.loadAd() }, delayMillis)
    }

    override fun onAdClicked(maxAd: MaxAd) {

    }
    override fun onAdDisplayed(maxAd: MaxAd) {

    }

    /**
     * A successful load resets the backoff, so the next failure waits 2 s again.
     */
    override fun onAdLoaded(maxAd: MaxAd) {
        retryDelayCount = 0.0
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
