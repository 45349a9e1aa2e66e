package app.ui

import app.model.FileItem
import java.util.Comparator

class FallbackComparator(fallback: CaseInsensitiveNameComparator) : Comparator<FileItem> {

    @JvmField
    val fallback: Comparator<FileItem> = fallback

    override fun compare(a: FileItem, b: FileItem): Int {
        val result = fallback.compare(a, b)
        // ties are broken by id
        return if (result == 0) {
            // A null id on either item throws NullPointerException, but only when the names tie.
            compareValues(a.id!!, b.id!!)
        } else {
            result
        }
    }
}
