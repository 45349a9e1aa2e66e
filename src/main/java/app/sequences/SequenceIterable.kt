/*
 * Adapts an IterableSource to Iterable by returning the source's own iterator.
 */
package app.sequences

import app.sources.IterableSource

internal class SequenceIterable(private val source: IterableSource): Iterable<Any> {

    override fun iterator(): Iterator<Any> {
        return source.iterator()

    }
}
