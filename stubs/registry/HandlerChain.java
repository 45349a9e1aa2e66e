// Declares a library type that the library half of an app-owned merged class names (ExoPlayer inside AppLovin,
// Firebase internals); no served package has it. Only the members the code uses.
package registry;

public class HandlerChain {
    public inject.ProviderHandler handler;
    public final java.util.List<provider.LazyValue> pending = new java.util.ArrayList<>();
}
