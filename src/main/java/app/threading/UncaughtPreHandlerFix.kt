package app.threading

import android.os.Build
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * On API 26 and 27, passes uncaught coroutine exceptions to the platform's uncaught exception
 * pre-handler. The pre-handler getter is looked up by reflection once and then cached.
 */
class UncaughtPreHandlerFix : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
    // Holds `this` until the lookup has run, then the found getter or null
    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1) {
            val cached = _preHandler
            // `this` marks a lookup not yet run. A cached null means the lookup failed or the
            // method was unsuitable, and it is not retried.
            val preHandler: Method? = if (cached !== this) {
                cached as Method?
            } else {
                runCatching {
                    Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler").run {
                        // Only a public static getter is kept, because it is invoked with a null
                        // receiver. `and` evaluates both checks.
                        takeIf { Modifier.isPublic(modifiers) and Modifier.isStatic(modifiers) }
                    }
                }.getOrNull().also { _preHandler = it }
            }

            // `as?` leaves null if the getter returns something other than a handler. A null
            // handler drops the exception silently.
            val handler = preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler
            handler?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
