package app.model

/**
 * One posted notification, as kept in a PackageSnapshot.
 */
data class AppSummary(
    @JvmField val packageName: String?,
    @JvmField val postTime: Long,
    @JvmField val title: String?,
    @JvmField val text: String?,
    @JvmField val groupKey: String?,
    @JvmField val id: Int
)
