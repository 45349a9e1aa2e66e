/*
 * A Lazy that stores its initializer's result once, using double-checked locking on itself. A
 * volatile sentinel marks the unset state, and reads after initialization skip the lock.
 */
package app.util

import app.internal.UninitializedValue
import java.io.Serializable

class SynchronizedLazy<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = UninitializedValue
    // guards the one-time initialization
    private val lock = this

    override val value: T
        get() {
            var _v1 = _value
            if (_v1 !== UninitializedValue)
                return _v1 as T

            return synchronized(lock) {
                var _v2 = _value
                // Checked again under the lock, since another thread may have set the value while
                // this one waited.
                if (_v2 !== UninitializedValue)
                    _v2 as T
                else {
                    // If this throws, the sentinel stays and the initializer is kept, so the next
                    // read retries.
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
