package app.launcher.storage

import app.model.FileEntry2
import app.model.PackageSnapshot

/**
 * Newest first: notification models by timestamp (kind 0), files by last modification (kind 1).
 */
class NotificationModelComparator(private val kind: Int = 0) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = when (kind) {
        1 -> (b as FileEntry2).lastModified.compareTo((a as FileEntry2).lastModified)
        else -> (b as PackageSnapshot).timestamp.compareTo((a as PackageSnapshot).timestamp)
    }
}
