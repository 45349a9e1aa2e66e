package app.model

/**
 * The kinds of desktop item, stored in LauncherItem.type as these numbers.
 */
object LauncherItemType {
    const val APP_WIDGET = 1
    const val TEMPLATE = 2
    const val APP = 3
    const val FOLDER = 4
    const val ADDITIONAL_ACTION = 5

    @JvmField
    val NAMES = arrayOf("APP_WIDGET", "TEMPLATE", "APP", "FOLDER", "ADDITIONAL_ACTION")
}
