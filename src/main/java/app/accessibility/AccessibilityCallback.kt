package app.accessibility

/**
 * Told how the accessibility disclosure dialog was answered.
 */
interface AccessibilityCallback {
    /** The disclosure was accepted. */
    fun a()

    /** The disclosure was dismissed. */
    fun onDisclosureDismissed()
}
