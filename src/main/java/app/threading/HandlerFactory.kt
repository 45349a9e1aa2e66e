/*
 * Builds the main-thread Handler and wraps it in a HandlerDispatcher exposed as mainDispatcher.
 * The handler is made asynchronous where possible, so its messages do not wait behind the main
 * looper's synchronization barriers.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

object HandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Null when building the handler or dispatcher throws, because runCatching swallows any
     * failure, including reflection errors.
     */
    val mainDispatcher: MainDispatcher? =
        kotlin.runCatching { HandlerDispatcher(createMainHandler(Looper.getMainLooper())) }.getOrNull()

    @JvmStatic
    @VisibleForTesting
    fun createMainHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            // Below API 28 the hidden (Looper, Callback, boolean async) constructor is tried with
            // async true; only its absence falls back to a plain synchronous Handler.
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                ).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }
}
