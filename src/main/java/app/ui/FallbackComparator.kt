/*
 * Wraps a name comparator and orders tied items by id, so items with equal names still get a fixed
 * order.
 */
package app.ui

import app.model.LauncherItem
import java.util.Comparator

class FallbackComparator(fallback: CaseInsensitiveNameComparator) : Comparator<LauncherItem> {

    @JvmField
    val fallback: Comparator<LauncherItem> = fallback

    override fun compare(a: LauncherItem, b: LauncherItem): Int {
        val result = fallback.compare(a, b)
        // ties are broken by id
        return if (result == 0) {
            // Both ids must be non-null once the names tie, or !! throws.
            compareValues(a.id!!, b.id!!)
        } else {
            result
        }
    }
}
