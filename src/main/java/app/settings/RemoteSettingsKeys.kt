/*
 * Holds Firebase Remote Config values as Lazy fields. Each field reads its key from
 * FirebaseRemoteConfig.getInstance() the first time its value is accessed, then keeps that result.
 * Long values are narrowed with toInt, which keeps only the low 32 bits: 5 stays 5, but 4294967297
 * becomes 1. A key missing from both fetched values and defaults reads as the library's static
 * default, 0.
 */
package app.settings

import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfigProvider

/**
 * Lazily read remote config values
 */
object RemoteSettingsKeys {

    init {
        // These values are created but never kept
        lazy { RemoteConfigProvider.getInstance().getBoolean("hasDynamicActions") }
        lazy { RemoteConfigProvider.getInstance().getLong("actionsCount").toInt() }
        lazy { RemoteConfigProvider.getInstance().getString("desktopActions") }
        lazy { RemoteConfigProvider.getInstance().getLong("inAppUpdaterLaterBuild").toInt() }
        lazy { RemoteConfigProvider.getInstance().getBoolean("shouldUseRemoteConfig") }
        lazy { RemoteConfigProvider.getInstance().getLong("rcAdsAdmPercentRatio").toInt() }
        lazy { RemoteConfigProvider.getInstance().getString("whatsNew") }
        lazy { RemoteConfigProvider.getInstance().getString("onboardingPage1Option1Url") }
        lazy { RemoteConfigProvider.getInstance().getString("onboardingPage1Option2Url") }
        lazy { RemoteConfigProvider.getInstance().getString("onboardingPage2Option1Url") }
        lazy { RemoteConfigProvider.getInstance().getString("onboardingPage2Option2Url") }
        lazy { RemoteConfigProvider.getInstance().getString("onboardingPage3Option1Url") }
        lazy { RemoteConfigProvider.getInstance().getString("onboardingPage3Option2Url") }
        lazy { RemoteConfigProvider.getInstance().getString("onboardingPage4Option1Url") }
        lazy { RemoteConfigProvider.getInstance().getString("onboardingPage4Option2Url") }
    }

    @JvmField
    val xCenterTileUsedFactor = lazy { RemoteConfigProvider.getInstance().getLong("adsXCenterTileUsedFactor").toInt() }

    @JvmField
    val desktopMenuFunctionUsedFactor = lazy { RemoteConfigProvider.getInstance().getLong("adsDesktopMenuFunctionUsedFactor").toInt() }

    @JvmField
    val startMenuDismissFactor = lazy { RemoteConfigProvider.getInstance().getLong("adsStartMenuDismissFactor").toInt() }

    @JvmField
    val controlPanelUsedFactor = lazy { RemoteConfigProvider.getInstance().getLong("adsControlPanelSettingsUsedFactor").toInt() }

    @JvmField
    val thisPcMenuFunctionUsedFactor = lazy { RemoteConfigProvider.getInstance().getLong("adsThisPCMenuFunctionUsedFactor").toInt() }

    @JvmField
    val searchDismissFactor = lazy { RemoteConfigProvider.getInstance().getLong("adsSearchDismissFactor").toInt() }

    /**
     * Once a value has been read, later fetches or activations do not change it for the rest of
     * the process, since the Lazy keeps its first result.
     */
    @JvmField
    val launcherLaunchedFactor = lazy { RemoteConfigProvider.getInstance().getLong("adsLauncherLaunchedFactor").toInt() }
}
