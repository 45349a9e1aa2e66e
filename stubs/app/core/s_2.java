// Declares a library type that the library half of an app-owned merged class names (kotlinx.coroutines,
// Play services measurement flags, Gson, Glide and Dagger internals); no served package has it. Only the members the code uses.
package app.core;

/** A supplier of a new value. */
public interface s_2 {
    Object a();
}
