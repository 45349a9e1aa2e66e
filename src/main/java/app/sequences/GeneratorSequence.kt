package app.sequences

/**
 * A [Sequence] that returns the values from the underlying [getInitialValue] and [getNextValue] functions.
 */
internal class GeneratorSequence<T>(private val getInitialValue: () -> T?, private val getNextValue: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextItem: T? = null
        var nextState: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue

        private fun calcNext() {
            // The first call uses getInitialValue; later calls feed the previous item, which is
            // why next() keeps nextItem.
            val item = if (nextState == -2) getInitialValue() else getNextValue(nextItem!!)
            nextItem = item
            // A null result ends the sequence, and state 0 stops any further generator calls.
            nextState = if (item == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as T

            // Do not clean nextItem (to avoid keeping reference on yielded instance) -- need to keep state for getNextValue
            // Setting it to null will break it.

            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState < 0)
                calcNext()
            return nextState == 1
        }
    }
}
