// Stand-in for Kotlin coroutine internals merged into app.permissions.PermissionUtils (its library
// half, which no app code calls): the marker a suspended call returns.
package app.suspension

object SuspendMarker {
    @JvmField
    val COROUTINE_SUSPENDED = Any()
}
