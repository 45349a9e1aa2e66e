// Declares a library type that the library half of an app-owned merged class names (ExoPlayer inside AppLovin,
// Firebase internals); no served package has it. Only the members the code uses.
package sync;

public final class TransactionGuard {
    public interface Section {
        Object execute();
    }
}
