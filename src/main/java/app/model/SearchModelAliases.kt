package app.model

/*
 * Search and start-menu code names these models under other names: the row kinds of the search
 * lists and the start menu entries.
 */

/** An installed app in the search results. */
typealias AppItem = AppInfo

/** A most-used app (package, name) in the search lists. */
typealias FrequentApp = PackageEntry

/** A most-used app on the "Top apps" grid of the search screen. */
typealias RecentApp = PackageEntry

/** A "top app" row (title, artist as its package) of the search lists. */
typealias TopApp = HistoryEntry

/** An app pinned to the start menu. */
typealias PinnedItem = AppShortcut

/** A recommended entry of the start menu. */
typealias RecommendedAction = AppDetails
