package app.model

/**
 * A file row of the This PC list: the FileEntry2 that FileEntryFactory.fromFile makes.
 */
typealias PCFile = FileEntry2

val PCFile.isDirectory: Boolean get() = directory
