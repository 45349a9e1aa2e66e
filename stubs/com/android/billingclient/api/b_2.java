// Stand-in for the Play Billing library's client (BillingClientImpl, here under the obfuscated name the app
// calls). There is no store on this machine: the client connects, reports the products asked for (with no
// price), answers that nothing is purchased, and every purchase flow ends unpaid (user cancelled). Only a
// test's own call to addTestPurchase may put a purchase in; it is then reported to the app's listeners and
// can be acknowledged.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import billing.AcknowledgeParams;
import billing.BillingClientListener;
import billing.BillingResultListener;
import billing.PurchasesCallback;
import billing.PurchasesResponseCallback;
import billing.SkuDetailsCallback;

public final class b_2 {
    private static final List<Purchase> purchases = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesCallback purchasesUpdatedListener;
    private boolean ready;

    public b_2(boolean enablePendingPurchases, Context context, PurchasesCallback purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** For tests only: the store reports this purchase from now on. */
    public static synchronized void addTestPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    /** For tests only: the store forgets every purchase. */
    public static synchronized void clearTestPurchases() {
        purchases.clear();
    }

    private static synchronized ArrayList<Purchase> ownedPurchases() {
        return new ArrayList<>(purchases);
    }

    /** startConnection. */
    public void g(final BillingClientListener listener) {
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(new e_2(0)));
    }

    /** startConnection, for a listener that takes the plain BillingResult. */
    public void g(final app.io.BillingClientListener listener) {
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(new e_2(0)));
    }

    /** endConnection. */
    public void b() {
        ready = false;
    }

    private e_2 status() {
        return new e_2(ready ? 0 : -1);
    }

    /** querySkuDetailsAsync: each product asked for is known, without a price. */
    public void f(f_2 params, final SkuDetailsCallback listener) {
        final e_2 result = status();
        final ArrayList<SkuDetails> details = new ArrayList<>();
        if (result.a == 0) {
            for (String sku : params.b) {
                try {
                    details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.a).toString()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        mainHandler.post(() -> listener.onSkuDetails(result, details));
    }

    /** queryPurchasesAsync. */
    public void e(final PurchasesResponseCallback listener) {
        final e_2 result = status();
        final ArrayList<Purchase> owned = result.a == 0 ? ownedPurchases() : new ArrayList<Purchase>();
        mainHandler.post(() -> listener.onPurchasesResponse(result, owned));
    }

    /** queryPurchasesAsync, for the Launcher's listener. */
    public void e(final g.d_2 listener) {
        final e_2 result = status();
        final ArrayList<Purchase> owned = result.a == 0 ? ownedPurchases() : new ArrayList<Purchase>();
        mainHandler.post(() -> listener.a(result, owned));
    }

    /** launchBillingFlow: no store takes the payment, so the flow ends as cancelled by the user. */
    public e_2 d(Activity activity, c_2 params) {
        if (!ready) {
            return new e_2(-1);
        }
        mainHandler.post(() -> purchasesUpdatedListener.onPurchases(new e_2(1), null));
        return new e_2(0);
    }

    /** acknowledgePurchase. */
    public void a(g.a_2 params, BillingResultListener listener) {
        acknowledge(params.a, listener);
    }

    /** acknowledgePurchase, with the params under the widget screen's name. */
    public void a(AcknowledgeParams params, BillingResultListener listener) {
        acknowledge(params.purchaseToken, listener);
    }

    private void acknowledge(String token, final BillingResultListener listener) {
        int code = ready ? 8 : -1;
        if (ready && token != null && !token.isEmpty()) {
            synchronized (b_2.class) {
                for (int i = 0; i < purchases.size(); i++) {
                    JSONObject json = purchases.get(i).c;
                    if (token.equals(json.optString("purchaseToken"))) {
                        try {
                            purchases.set(i, new Purchase(new JSONObject(json.toString()).put("acknowledged", true).toString()));
                        } catch (JSONException e) {
                            throw new IllegalStateException(e);
                        }
                        code = 0;
                    }
                }
            }
        }
        final e_2 result = new e_2(code);
        mainHandler.post(() -> listener.onAcknowledged(result));
    }
}
