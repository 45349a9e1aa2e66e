/*
 * Walks from first toward end by step; returning the value equal to end clears hasMore, and an
 * empty start (first past end) makes nextInt throw at once.
 */
package app.range

import java.util.NoSuchElementException

class IntProgressionIterator(first: Int, val end: Int, val step: Int) : IntIterator() {
    var hasMore = if (step > 0) first <= end else first >= end

    var next = if (hasMore) first else end
    override fun hasNext(): Boolean = hasMore

    override fun nextInt(): Int {
        val value = next
        if (value == end) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next = value + step
        }
        return value
    }
}
