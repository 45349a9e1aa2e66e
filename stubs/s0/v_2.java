// Declares a library type that the library half of an app-owned merged class names (ExoPlayer inside AppLovin,
// Firebase internals); no served package has it. Only the members the code uses.
package s0;

public class v_2 {
    public interface a_2 {
        Object execute();
    }

    public void h(int count, o0.c_2.a_2 reason, String name) {
    }
}
