package app.launcher.setup;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.prilazo.windix11launcherr22.launcher.Launcher;

import app.core.Logger2;

/**
 * Told by AppLovinSdk.initializeSdk in Launcher.onCreate once the MAX SDK is ready. The MAX
 * interstitial itself is loaded by AdSupportedActivity.onResume.
 */
public final class AppLovinInitializationListener implements AppLovinSdk.SdkInitializationListener {
    public final Launcher launcher;

    public AppLovinInitializationListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Logger2.log("AppLovin SDK initialized");
    }
}
