// Stand-in for the Play Billing library: BillingClientStateListener under the name the Launcher's listener uses.
package app.io;

import com.android.billingclient.api.BillingResult;

public interface BillingClientListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
