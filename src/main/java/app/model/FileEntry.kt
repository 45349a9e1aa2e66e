/*
 * Mutable holder pairing a nullable title and subtitle with a file.
 */
package app.model

import java.io.File

class FileEntry(
    var title: String?, var subtitle: String?, var file: File?
)
