// Stand-in for Play services measurement internals merged into app.permissions.PermissionUtils (its
// library half, which no app code calls): the flag supplier it reads, holding the flag's default.
package app.callbacks

import java.util.function.Supplier

object FlagRegistry {
    class Flag(private val default: Long) {
        fun value(): Long = default
    }

    @JvmField
    val supplier: Supplier<Flag> = Supplier { Flag(0L) }
}
