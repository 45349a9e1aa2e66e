/*
 * Hands out the next id from app.util.ids.IdGenerator.
 */
package app.ids

object IdGenerator {
    @JvmStatic
    fun next(): Int = app.util.ids.IdGenerator.nextId()
}
