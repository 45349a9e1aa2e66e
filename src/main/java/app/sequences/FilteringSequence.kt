package app.sequences

/**
 * A sequence that returns the values from the underlying [source] that either match or do not match
 * the result predicate provided depending on [sendWhen]
 * @param sendWhen defines whether the elements passed to the [iterator] should match. If true, only the elements matching
 *        the predicate are passed to consumer, otherwise all elements not matching the predicate are passed
 */
internal class FilteringSequence<T>(
    private val source: Sequence<T>,
    private val sendWhen: Boolean,
    private val predicate: (T) -> Boolean
) : Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = source.iterator()
        var nextState = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: T? = null

        // Advances the source to the next item whose predicate result equals sendWhen. State 0 is
        // final, so an exhausted source is never touched again.
        private fun calcNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item) == sendWhen) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }

        override fun next(): T {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            // Resetting to unknown makes the next hasNext or next pull a fresh item; clearing
            // nextItem drops the reference to the returned value.
            val result = nextItem
            nextItem = null
            nextState = -1
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
