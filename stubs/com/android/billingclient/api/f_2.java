// Stand-in for the Play Billing library: SkuDetailsParams and its builder, under the names the app calls.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class f_2 {
    public final String a;
    public final ArrayList<String> b;

    f_2(String skuType, ArrayList<String> skus) {
        this.a = skuType;
        this.b = skus;
    }

    public static final class a_2 {
        /** Product type, "inapp" or "subs". */
        public String a;
        /** The product ids to query. */
        public ArrayList<String> b;

        public f_2 a() {
            return new f_2(a, b == null ? new ArrayList<String>() : new ArrayList<>(b));
        }
    }
}
