// Declares a library type that the library half of an app-owned merged class names (kotlinx.coroutines,
// Play services measurement flags, Gson, Glide and Dagger internals); no served package has it. Only the members the code uses.
package t3;

/** Converts an int. */
public interface b0_2 {
    int a(int value);
}
