// Stand-in for the Play Billing library: BillingFlowParams and its builder, under the names the app calls.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class c_2 {
    public final ArrayList<SkuDetails> a;

    c_2(ArrayList<SkuDetails> skuDetails) {
        this.a = skuDetails;
    }

    public static final class a_2 {
        /** The products to buy. */
        public ArrayList<SkuDetails> a;

        public c_2 a() {
            if (a == null || a.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            return new c_2(new ArrayList<>(a));
        }
    }
}
