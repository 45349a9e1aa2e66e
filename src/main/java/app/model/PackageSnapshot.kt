package app.model

/**
 * Named, timestamped list of AppSummary entries. entries may be null.
 */
class PackageSnapshot {
    var name: String? = null
    var timestamp: Long = 0
    var entries: ArrayList<AppSummary>? = null
}
