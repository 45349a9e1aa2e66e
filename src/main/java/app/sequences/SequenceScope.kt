package app.sequences

import android.view.View

/**
 * The internal constructor keeps subclasses inside this module.
 */
abstract class SequenceScope<in T> internal constructor() {
    /**
     * Yields a value to the [Iterator] being built.
     */
    abstract suspend fun yieldView(value: View)

    /**
     * Yields all values of [iterator] to the [Iterator] being built.
     */
    abstract suspend fun yieldAll(iterator: Iterator<T>)
}
