/*
 * Orders launcher items by name, ignoring case; both names are lowercased with Locale.ROOT so the
 * order does not depend on the device language.
 */
package app.ui

import app.model.LauncherItem
import java.util.Comparator
import java.util.Locale

class CaseInsensitiveNameComparator : Comparator<LauncherItem> {
    override fun compare(o1: LauncherItem, o2: LauncherItem): Int {
        return compareValues(
            o1.name.lowercase(Locale.ROOT),
            o2.name.lowercase(Locale.ROOT)
        )
    }
}
