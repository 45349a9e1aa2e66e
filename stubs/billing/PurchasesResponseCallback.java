// Stand-in for the Play Billing library: its PurchasesResponseListener under the name the app uses.
package billing;

public interface PurchasesResponseCallback {
    void onPurchasesResponse(com.android.billingclient.api.e_2 billingResult, java.util.List purchases);
}
