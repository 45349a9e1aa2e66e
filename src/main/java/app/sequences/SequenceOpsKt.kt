package app.sequences

import app.collections.CollectionUtils
import app.collections.EmptyList

/**
 * Returns a sequence containing only the non-null results of applying the given [transform] function
 * to each element in the original sequence.
 */
fun <T, R : Any> Sequence<T>.mapNotNull(transform: (T) -> R?): Sequence<R> {
    val mapNotNull = TransformingSequence(this, transform)
    // With sendWhen false, only items for which the predicate is false survive, which means
    // non-null ones. That is why the final cast to Sequence<R> holds.
    val isNull = IsNullPredicate as (R?) -> Boolean
    @Suppress("UNCHECKED_CAST")
    return FilteringSequence(mapNotNull, false, isNull) as Sequence<R>
}

/**
 * Returns a [List] containing all elements.
 */
fun <T> Sequence<T>.toList(): List<T> {
    val list = ArrayList<T>()
    for (item in this) {
        list.add(item)
    }
    // Sizes 0 and 1 return EmptyList or a single-element list instead of the ArrayList.
    return when (list.size) {
        0 -> EmptyList
        1 -> CollectionUtils.listOf(list[0])
        else -> list
    }
}
