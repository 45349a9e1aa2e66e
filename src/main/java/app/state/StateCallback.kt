package app.state

/**
 * CancelHandler calls accept with its null owner; produce suspends.
 */
interface StateCallback {
    suspend fun produce(): Any?
    fun accept(token: Any?)
}
