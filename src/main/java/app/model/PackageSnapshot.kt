/*
 * Mutable record of a name, a timestamp and an optional list of AppSummary entries.
 */
package app.model

class PackageSnapshot {
    @JvmField var name: String? = null
    @JvmField var timestamp: Long = 0
    @JvmField var entries: ArrayList<AppSummary>? = null
}
