package app.settings2

/**
 * Receives the trimmed text of the edit dialog (UserAccountDialog.showEditDialog) on Done.
 */
interface TextInputCallback {
    fun onTextEntered(str: String?)
}
