// Declares a library type that the library half of an app-owned merged class names (kotlinx.coroutines,
// Play services measurement flags, Gson, Glide and Dagger internals); no served package has it. Only the members the code uses.
package n;

import java.io.File;

/** Glide's disk cache: writes an entry and reads its file. */
public interface a_2 {
    void a(j.e_2 key, l.g_2 writer);

    File b(j.e_2 key);
}
