// Stand-in for the AppLovin SDK (see AppLovinSdk): the consent-dialog service, of which the app uses the
// dismiss listener.
package com.applovin.sdk;

public interface AppLovinUserService {
    interface OnConsentDialogDismissListener {
        void onDismiss();
    }
}
