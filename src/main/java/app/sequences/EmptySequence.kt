/*
 * Shared singleton sequence typed Nothing, so it can never produce elements.
 */
package app.sequences

import app.collections.EmptyIterator

internal object EmptySequence : Sequence<Nothing> {
    override fun iterator(): Iterator<Nothing> = EmptyIterator
}
