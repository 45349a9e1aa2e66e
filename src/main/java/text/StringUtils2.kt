package text

/** Substring test under the name the search filter calls (Kotlin's CharSequence.contains). */
object StringUtils2 {
    @JvmStatic
    fun contains(text: String, part: String): Boolean = text.contains(part)
}
