/*
 * Read-only iterator over an array. next() increments index before the access, so the catch steps
 * it back and a failed call leaves the position unchanged; remove() always throws.
 */
package app.util.checks

import java.util.NoSuchElementException

class ArrayIterator<T>(val array: Array<T>) : MutableIterator<T> {
    var index: Int = 0

    override fun hasNext(): Boolean =
        index < array.size

    override fun next(): T {
        try {
            return array[index++]
        }
        catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
