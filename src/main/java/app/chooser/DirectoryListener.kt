package app.chooser

/**
 * Receives the folder the user confirmed (or the cancel) in a folder dialog.
 */
interface DirectoryListener {
    fun onTextConfirmed(text: String?)
    fun onTextCancelled()
}
