// Stand-in for kotlinx.coroutines internals merged into app.permissions.PermissionUtils (its library
// half, which no app code calls): a job that completes with the state it is given.
package app.coroutines

open class ScopedJob {
    var state: Any? = null

    fun completeWith(result: Any?): Any? {
        state = result
        return result
    }
}
