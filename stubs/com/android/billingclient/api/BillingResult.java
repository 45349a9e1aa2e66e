// Stand-in for the Play Billing library (not served here): the result of a billing call. The code
// reads the response code as the field `a` (obfuscated name) or as `responseCode`.
package com.android.billingclient.api;

public class BillingResult {
    /** Response code: 0 OK, 1 user cancelled, 3 billing unavailable, 8 item not owned, -1 disconnected. */
    public final int a;

    public BillingResult(int responseCode) {
        this.a = responseCode;
    }

    public int getResponseCode() {
        return a;
    }
}
