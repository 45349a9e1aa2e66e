package app.properties

/**
 * File kinds by extension, with the extensions the file list colours as image, audio and video.
 */
object FileTypes {
    private fun extension(path: String) = path.substringAfterLast('.', "").lowercase()

    fun isImage(path: String) = extension(path) in listOf("jpg", "jpeg", "png")

    fun isMusic(path: String) = extension(path) in listOf("mp3", "wmr", "aac")

    fun isVideo(path: String) = extension(path) in listOf("mp4", "mkv", "3gp", "mov")
}
