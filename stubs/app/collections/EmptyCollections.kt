// Declares kotlin-stdlib types (internal there, or public under another name) that the first commit's
// stdlib copies name; each hands on to the stdlib. Only what those copies use.
package app.collections

internal val EmptyIterator: Iterator<Nothing> = emptyList<Nothing>().iterator()
internal val EmptyList: List<Nothing> = emptyList()

internal object CollectionUtils {
    fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)
}
