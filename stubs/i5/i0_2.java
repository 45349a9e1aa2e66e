// Declares a library type that the library half of an app-owned merged class names (ExoPlayer inside AppLovin,
// Firebase internals); no served package has it. Only the members the code uses.
package i5;

public class i0_2 {
    public final Store h = new Store();
    public boolean g;

    public void e(long delaySeconds) {
    }

    public static final class Store {
        public Object a() {
            return null;
        }
    }
}
