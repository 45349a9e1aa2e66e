/*
 * Calls Throwable.addSuppressed through reflection, looking the method up once when
 * AddSuppressedHolder is first used. If no matching method is found, addSuppressedMethod stays
 * null and addSuppressed does nothing. createStrategy returns Kotlin's default Random, and both
 * methods are open for subclasses to replace.
 */
package app.suppress

import java.lang.reflect.Method

open class ThrowableSuppressor {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        AddSuppressedHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createStrategy(): kotlin.random.Random {
        return kotlin.random.Random
    }

    object AddSuppressedHolder {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val methods: Array<Method> = Throwable::class.java.getMethods()
            var found: Method? = null

            var index: Int = 0
            var method: Method

            while (index < methods.size) {
                method = methods[index]
                // A match needs the exact name and a single parameter of type Throwable, so other
                // overloads are skipped; the first match wins.
                if (method.getName() == "addSuppressed"
                    && method.parameterTypes.size == 1
                    && method.parameterTypes[0] == Throwable::class.java
                ) {
                    found = method
                    break
                } else {
                    ++index
                }
            }

            this.addSuppressedMethod = found

            // getSuppressed is searched for as well, but the result is not kept
            var suppressedIndex: Int = 0
            while (true) {
                if (suppressedIndex >= methods.size) {
                    break
                }
                if (methods[suppressedIndex].getName() == "getSuppressed") {
                    break
                }
                ++suppressedIndex
            }
        }
    }
}
