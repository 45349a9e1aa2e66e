// Stand-in for the Play Store's in-app review callback binder base (the store is a host that isn't here).
package remote;

public abstract class ReviewCallbackStub {
}
