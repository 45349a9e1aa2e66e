// Declares a library type that the library half of an app-owned merged class names (ExoPlayer inside AppLovin,
// Firebase internals); no served package has it. Only the members the code uses.
package t0;

public final class a_2 {
    public interface a_3 {
        Object apply(Object value);
    }
}
