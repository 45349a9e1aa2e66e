/*
 * Ignores the cause and passes its null owner to cont.accept.
 */
package app.state

class CancelHandler(val cont: StateCallback) : (Throwable) -> Unit {
    val owner: Any? = null

    override fun invoke(cause: Throwable) {
        cont.accept(owner)
    }
}
