/*
 * Sorts a file list in place, choosing one comparator for each pair of sort key and order.
 * Collections.sort is stable, so entries that compare equal keep their earlier relative order. An
 * order other than "ascending" or "descending" leaves the list as it is, and so does the key
 * "type".
 */
package app.ui

import app.launcher.storage.NotificationModelComparator
import app.model.FileEntry2
import d6.s_2
import y1.g1_2
import y1.i1_2
import app.callbacks.ha
import java.util.Collections

object FileSortHelper : s_2, g1_2 {

    @JvmStatic
    fun sortFiles(sort: String, order: String, files: MutableList<FileEntry2>) {
        // Keys match exactly, with case; any other key reaches the last branch, which sorts with
        // e_2(1) or NotificationModelComparator(1).
        when (sort) {
            "name" -> {
                when (order) {
                    "ascending" -> Collections.sort(files, FinderFileOrderByName())
                    "descending" -> Collections.sort(files, FinderFileOrderByNameDesc())
                }
            }

            "size" -> {
                when (order) {
                    "ascending" -> Collections.sort(files, FinderFileOrderBySize())
                    "descending" -> Collections.sort(files, FinderFileOrderBySizeDesc())
                }
            }

            "type" -> {
                // the list keeps its current order
            }

            "dateModified" -> {
                when (order) {
                    "ascending" -> Collections.sort(files, FinderFileOrderByLastModified())
                    "descending" -> Collections.sort(files, FinderFileOrderByLastModifiedDesc())
                }
            }

            else -> {
                // Default fallback
                when (order) {
                    "ascending" -> Collections.sort(files, com.applovin.exoplayer2.g.f.e_2(1))
                    "descending" -> Collections.sort(files, NotificationModelComparator(1))
                }
            }
        }
    }

    /**
     * Returns a new empty LinkedHashSet on each call; zza_3 returns ha.d.zza_5().zzi().
     */
    override fun b(): Any {
        return LinkedHashSet<Any>()
    }

    override fun zza_3(): Any? {
        // reads the field so that its class gets initialised
        i1_2.a
        return ha.d.zza_5().zzi()
    }
}
