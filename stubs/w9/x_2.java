// Declares a library type that the library half of an app-owned merged class names (kotlinx.coroutines,
// Play services measurement flags, Gson, Glide and Dagger internals); no served package has it. Only the members the code uses.
package w9;

import kotlin.coroutines.CoroutineContext;

/** Last-resort handling of a coroutine exception: the current thread's uncaught-exception handler. */
public final class x_2 {
    public static void a(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
