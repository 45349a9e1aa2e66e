package app.launcher.setup

import app.core.Logger2
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Told by MobileAds.initialize in Launcher.onCreate once the ad SDK is ready; the interstitials
 * themselves are loaded by AdSupportedActivity.
 */
class AdsInitializationListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        Logger2.log("MobileAds initialized")
    }
}
