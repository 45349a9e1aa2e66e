/*
 * Names the two corner styles, rounded and sharp.
 */
package shape

enum class CornerStyle { ROUNDED, SHARP }
