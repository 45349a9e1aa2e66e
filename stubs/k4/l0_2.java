// Declares a library type that the library half of an app-owned merged class names (ExoPlayer inside AppLovin,
// Firebase internals); no served package has it. Only the members the code uses.
package k4;

public final class l0_2 {
    public static java.util.concurrent.ExecutorService a;
}
