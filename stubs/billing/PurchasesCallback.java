// Stand-in for the Play Billing library: its PurchasesUpdatedListener under the name the app uses.
package billing;

public interface PurchasesCallback {
    void onPurchases(com.android.billingclient.api.e_2 billingResult, java.util.ArrayList purchases);
}
