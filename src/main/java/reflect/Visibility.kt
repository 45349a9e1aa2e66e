/*
 * The four visibility levels that Callable2.visibility can report.
 */
package reflect

public enum class Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
