// Declares a library type that the library half of an app-owned merged class names (kotlinx.coroutines,
// Play services measurement flags, Gson, Glide and Dagger internals); no served package has it. Only the members the code uses.
package ba;

import g9.d_2;
import w9.h_2;

/** A dispatched continuation, holding the cancellable continuation it may reuse. */
public class e_2<T> implements d_2<T> {
    public h_2<T> reusable;

    public h_2<T> k() {
        return reusable;
    }
}
