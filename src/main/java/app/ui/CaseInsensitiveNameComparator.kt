package app.ui

import app.model.FileItem
import java.util.Comparator
import java.util.Locale

class CaseInsensitiveNameComparator : Comparator<FileItem> {
    override fun compare(o1: FileItem, o2: FileItem): Int {
        // Locale.ROOT keeps the order independent of the device language.
        return compareValues(
            o1.name.lowercase(Locale.ROOT),
            o2.name.lowercase(Locale.ROOT)
        )
    }
}
