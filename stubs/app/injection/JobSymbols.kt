// Stand-in for kotlinx.coroutines internals merged into app.permissions.PermissionUtils (its library
// half, which no app code calls): the marker of a job that waits for its children.
package app.injection

object JobSymbols {
    @JvmField
    val WAITING_FOR_CHILDREN = Any()
}
