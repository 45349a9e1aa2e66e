/*
 * Serves two owners: an IAP screen for the purchases query callback and a GridCountDialog for the
 * landscape picker. Each callback casts owner to its own type.
 */
package app.ui2;

import billing.PurchasesResponseCallback;

import com.android.billingclient.api.Purchase;
import com.prilazo.windix11launcherr22.iap.IAP;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseListener implements NumberPicker.OnValueChangeListener, PurchasesResponseCallback {
    public final Object owner;

    public PurchaseListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onPurchasesResponse(com.android.billingclient.api.e_2 billingResult, List list) {
        IAP this_ = (IAP) this.owner;
        int defaultIndex = IAP.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "list");
        // Nothing is done unless billingResult.a is 0. Then each purchase whose a() is 1 and whose
        // acknowledged flag is false is passed to acknowledgePurchase.
        if (billingResult.a == 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // The flag is read with fallback true, so a purchase without the key is skipped.
                if (purchase.a() == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                    this_.acknowledgePurchase(purchase);
                }
            }
        }
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        GridCountDialog gridCountDialog = (GridCountDialog) this.owner;
        Intrinsics.checkNotNullParameter(gridCountDialog, "this$0");
        // Same as the portrait picker but for the landscape pair: 6 across with 3 down gives
        // setupGrid(6, 18).
        gridCountDialog.landscapeLandscapeCount = newVal;
        gridCountDialog.setupGrid(newVal, gridCountDialog.landscapeVerticalCount * newVal);
    }
}
