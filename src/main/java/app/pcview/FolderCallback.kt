/*
 * Contract with two callbacks: refresh, and navigateTo a path string.
 */
package app.pcview

interface FolderCallback {
    fun refresh()
    fun navigateTo(path: String)
}
