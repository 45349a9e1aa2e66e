// Stand-in for the Play Billing library: its BillingClientStateListener under the name the app uses.
package billing;

public interface BillingClientListener {
    void onBillingSetupFinished(com.android.billingclient.api.e_2 billingResult);

    void onBillingServiceDisconnected();
}
