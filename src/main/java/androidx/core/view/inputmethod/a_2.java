package androidx.core.view.inputmethod;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.prilazo.windix11launcherr22.launcher.Launcher;

import app.core.Logger2;

/**
 * App lambda (left under a library package by the obfuscator): told by AppLovinSdk.initializeSdk in
 * Launcher.onCreate once the MAX SDK is ready. The MAX interstitial itself is loaded by
 * AdSupportedActivity.onResume.
 */
public final class a_2 implements AppLovinSdk.SdkInitializationListener {
    public final Launcher launcher;

    public a_2(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Logger2.log("AppLovin SDK initialized");
    }
}
