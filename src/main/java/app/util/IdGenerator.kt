/*
 * Both names hand out ids from the single counter in app.util.ids.
 */
package app.util

object IdGenerator {
    @JvmStatic
    fun next(): Int = app.util.ids.IdGenerator.nextId()

    @JvmStatic
    fun nextId(): Int = app.util.ids.IdGenerator.nextId()
}
