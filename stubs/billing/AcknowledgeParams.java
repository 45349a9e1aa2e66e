// Stand-in for the Play Billing library: AcknowledgePurchaseParams under the name the widget screen uses.
package billing;

public final class AcknowledgeParams {
    /** The purchase token to acknowledge. */
    public String purchaseToken;

    public static final class Builder {
    }
}
