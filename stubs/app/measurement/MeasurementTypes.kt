// Stand-in for Play services measurement internals merged into app.permissions.PermissionUtils (its
// library half, which no app code calls); only the members that half uses.
package app.measurement

interface ValueSource {
    fun getVersionCode(): Any?
}

object FlagDefaults {
    @JvmField
    val flags: Any? = null
}
