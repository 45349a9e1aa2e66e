package app.pcview

/**
 * The confirm button of a confirmation dialog (FileManagerController's change-extension rename).
 */
interface ConfirmationListener {
    fun onConfirm()
}
