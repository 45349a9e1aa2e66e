package com.applovin.exoplayer2.g.f

import app.model.FileEntry2

/**
 * Oldest first: files by last modification (kind 1), the order NotificationModelComparator(1)
 * reverses.
 */
class e_2(private val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int =
        (a as FileEntry2).lastModified.compareTo((b as FileEntry2).lastModified)
}
