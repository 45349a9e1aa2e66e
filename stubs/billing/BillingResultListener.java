// Stand-in for the Play Billing library: its AcknowledgePurchaseResponseListener under the name the app uses.
package billing;

public interface BillingResultListener {
    void onAcknowledged(com.android.billingclient.api.e_2 billingResult);
}
