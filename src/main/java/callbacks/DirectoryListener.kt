package callbacks

/**
 * Told the folder confirmed in DirectoryChooserDialog (onPathChanged), or that it was cancelled.
 */
interface DirectoryListener {
    fun onPathChanged(path: String?)
    fun onDismissed()
}
