// Declares kotlin-stdlib types (internal there, or public under another name) that the first commit's
// stdlib copies name; each hands on to the stdlib. Only what those copies use.
package app.sequences

internal class ConstrainedOnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {
    private val delegate = sequence.constrainOnce()

    override fun iterator(): Iterator<T> = delegate.iterator()
}
