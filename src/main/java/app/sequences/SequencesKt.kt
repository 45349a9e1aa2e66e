package app.sequences

/**
 * Creates a sequence from this iterator.
 */
fun <T> Iterator<T>.asSequence(): Sequence<T> {
    val sequence = Sequence { this }
    // The source iterator can be walked only once, so the sequence is wrapped in
    // ConstrainedOnceSequence.
    return if (sequence !is ConstrainedOnceSequence<*>) ConstrainedOnceSequence(sequence) else sequence
}

/**
 * Returns a sequence which invokes the function to calculate the next value on each iteration until the function returns `null`.
 *
 * @param nextFunction function that takes the previous value as parameter and returns the next value of the sequence
 *   or `null` if the sequence should end.
 *
 * The sequence can be iterated multiple times, each time starting with [seed] value.
 */
fun <T : Any> generateSequence(seed: T?, nextFunction: (T) -> T?): Sequence<T> =
    if (seed == null)
        /**
         * A null seed yields an empty sequence, and nextFunction is never called.
         */
        EmptySequence
    else
        GeneratorSequence({ seed }, nextFunction)
