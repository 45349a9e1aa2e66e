/*
 * Static wrapper Java can call that returns the next id from app.util.ids.IdGenerator.nextId.
 */
package ids

object IdGenerator {
    @JvmStatic
    fun generateId(): Int = app.util.ids.IdGenerator.nextId()
}
