// Declares a library type that the library half of an app-owned merged class names (kotlinx.coroutines,
// Play services measurement flags, Gson, Glide and Dagger internals); no served package has it. Only the members the code uses.
package y1;

import java.util.ArrayList;
import java.util.List;

/** The registry of measurement flags; reading it loads the class. */
public final class i1_2 {
    public static final List a = new ArrayList();
}
