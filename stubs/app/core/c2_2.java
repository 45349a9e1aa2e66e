// Declares a library type that the library half of an app-owned merged class names (kotlinx.coroutines,
// Play services measurement flags, Gson, Glide and Dagger internals); no served package has it. Only the members the code uses.
package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class c2_2 {
    public static final ThreadFactory c = Executors.defaultThreadFactory();
}
