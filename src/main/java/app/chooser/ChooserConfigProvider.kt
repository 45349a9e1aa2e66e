package app.chooser

/**
 * Receives the photo picked (or cleared) in a picture dialog.
 */
interface ChooserConfigProvider {
    fun onPhotoSelected(path: String?)
    fun onPhotoCleared()
}
