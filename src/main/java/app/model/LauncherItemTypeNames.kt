package app.model

/**
 * Name and number of a LauncherItemType kind, as LauncherItem writes and reads them.
 */
object LauncherItemTypeNames {
    @JvmStatic
    fun nameOf(type: Int): String = LauncherItemType.NAMES[type - 1]

    @JvmStatic
    fun describe(type: Int): String = if (type == 0) "null" else nameOf(type)

    @JvmStatic
    fun typeOf(name: String?): Int {
        val index = LauncherItemType.NAMES.indexOf(name)
        require(index >= 0) { "No enum constant LauncherItemType.$name" }
        return index + 1
    }
}
