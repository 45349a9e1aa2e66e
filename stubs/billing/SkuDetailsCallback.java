// Stand-in for the Play Billing library: its SkuDetailsResponseListener under the name the app uses.
package billing;

public interface SkuDetailsCallback {
    void onSkuDetails(com.android.billingclient.api.e_2 billingResult, java.util.ArrayList skuDetails);
}
