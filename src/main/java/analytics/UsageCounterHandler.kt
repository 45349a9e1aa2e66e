/*
 * Counts uses of three launcher features in preferences and shows an interstitial ad on every Nth
 * use, where each feature reads its own N from a remote setting. Each on...Used method reads its
 * named counter with a default of 0, stores the incremented value, reads it back and tests
 * divisibility. The ad is shown only when the hosting activity is an AdSupportedActivity; other
 * activities still have their uses counted.
 */
package analytics

import app.accessibility.PrefsHelper
import androidx.appcompat.app.AppCompatActivity
import app.launcher.base.AdSupportedActivity
import app.settings.RemoteSettingsKeys
import app.launcher.storage.LauncherState

class UsageCounterHandler(val activity: AppCompatActivity): PrefsHelper(activity, "CounterHandler") {

    val counter = LauncherState(activity)

    fun onControlPanelSettingsUsed(){
        val amount = getInt2(0, "ControlPanelSettingsUsedCounter") + 1
        putInt2(amount, "ControlPanelSettingsUsedCounter")
        // With a factor of 5, counts 5, 10 and 15 show an ad and the rest do not; a factor of 0
        // makes the Int remainder throw ArithmeticException.
        if (getInt2(0, "ControlPanelSettingsUsedCounter")  % RemoteSettingsKeys.controlPanelUsedFactor.value.toInt() == 0){
            // Only the AdSupportedActivity branch exists, so any other activity type skips the ad
            // silently.
            when(activity) {
                is AdSupportedActivity -> activity.showInterstitialAd()
            }
        }
    }

    fun onDesktopMenuFunctionUsed(){
        val amount = getInt2(0, "DesktopMenuFunctionUsedCounter") + 1
        putInt2(amount, "DesktopMenuFunctionUsedCounter")

        // Same rule as the control panel counter, but with its own key and factor.
        if (getInt2(0, "DesktopMenuFunctionUsedCounter")  % RemoteSettingsKeys.desktopMenuFunctionUsedFactor.value.toInt() == 0){
            when(activity) {
                is AdSupportedActivity -> activity.showInterstitialAd()
            }
        }
    }

    /** The This PC menu listeners count a use under this name. */
    fun refresh() = onThisPCMenuFunctionUsed()

    fun onThisPCMenuFunctionUsed(){
        val amount = getInt2(0, "ThisPCMenuFunctionUsedCounter") + 1
        putInt2(amount, "ThisPCMenuFunctionUsedCounter")

        // Same rule as the other counters, but with its own key and factor.
        if (getInt2(0, "ThisPCMenuFunctionUsedCounter")  % RemoteSettingsKeys.thisPcMenuFunctionUsedFactor.value.toInt() == 0){
            when(activity) {
                is AdSupportedActivity -> activity.showInterstitialAd()
            }
        }
    }
}
