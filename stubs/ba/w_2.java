// Declares a library type that the library half of an app-owned merged class names (kotlinx.coroutines,
// Play services measurement flags, Gson, Glide and Dagger internals); no served package has it. Only the members the code uses.
package ba;

/** A named marker value (kotlinx.coroutines' Symbol). */
public final class w_2 {
    public final String a;

    public w_2(String symbol) {
        this.a = symbol;
    }

    @Override
    public String toString() {
        return "<" + a + ">";
    }
}
