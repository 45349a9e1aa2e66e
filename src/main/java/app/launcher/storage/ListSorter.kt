package app.launcher.storage

import app.model.PackageEntry

/**
 * Orders most-used apps by launch count (PackageEntry.flags), most launched first.
 */
class ListSorter(private val kind: Int) : Comparator<PackageEntry> {
    override fun compare(a: PackageEntry, b: PackageEntry): Int = b.flags.compareTo(a.flags)
}
