package billing;

import app.iap.ui.PurchaseSuccessDialogRunnable;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.e_2;
import com.prilazo.windix11launcherr22.iap.IAP;

/**
 * Result of acknowledging a purchase on the pro-version screen. Once the store confirms it, the pro
 * licence that purchase pays for is recorded and the success dialog is shown.
 */
public final class AcknowledgeListener implements BillingResultListener {
    public final IAP iap;
    public final Purchase purchase;

    public AcknowledgeListener(IAP iap, Purchase purchase) {
        this.iap = iap;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledged(e_2 billingResult) {
        if (billingResult.a == 0) {
            if (purchase.b().contains("pro_version")) {
                iap.launcherSettings.putBoolean2("hasProLicense", true);
            }
            iap.runOnUiThread(new PurchaseSuccessDialogRunnable(iap));
        }
    }
}
