package app.sequences

import app.functions.SequenceBlock
import util.CommonUtils

/**
 * A sequence whose iterator runs [block] as a coroutine, with the iterator as its receiver and completion.
 */
internal class BlockSequence<T>(private val block: SequenceBlock<T>) : Sequence<T> {
    override fun iterator(): Iterator<T> = SequenceBuilderIterator<T>().apply {
        // Each iterator() call builds a fresh coroutine with the iterator as receiver and
        // completion, so iterations share no state.
        nextStep = CommonUtils.createCoroutine(this, this, block)
    }
}
