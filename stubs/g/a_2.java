// Stand-in for the Play Billing library: AcknowledgePurchaseParams (builder form) under the name the app calls.
package g;

public final class a_2 {
    /** The purchase token to acknowledge. */
    public String a;
}
