package internal;

/**
 * Base of the callbacks the store's update service answers a request through.
 */
public abstract class ServiceCallbackStub {
}
