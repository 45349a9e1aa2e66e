package utils

/**
 * Provides a new, empty list.
 */
object CollectionUtils {
    @JvmStatic
    fun get(): ArrayList<Any> = ArrayList()
}
