// Declares a library type that the library half of an app-owned merged class names (kotlinx.coroutines,
// Play services measurement flags, Gson, Glide and Dagger internals); no served package has it. Only the members the code uses.
package y1;

/** Supplies the value of one measurement flag. */
public interface g1_2 {
    Object zza_3();
}
