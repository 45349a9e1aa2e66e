// Stand-in for the Play Billing library: BillingResult under the obfuscated name the app calls.
package com.android.billingclient.api;

public final class e_2 extends BillingResult {
    public e_2(int responseCode) {
        super(responseCode);
    }
}
