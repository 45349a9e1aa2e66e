package androidx.concurrent.futures

import app.model.LauncherItemType

/**
 * Name and number of a LauncherItemType kind, as LauncherItem writes and reads them.
 */
object b_2 {
    @JvmStatic
    fun d(type: Int): String = LauncherItemType.NAMES[type - 1]

    @JvmStatic
    fun e(type: Int): String = if (type == 0) "null" else d(type)

    @JvmStatic
    fun f(name: String?): Int {
        val index = LauncherItemType.NAMES.indexOf(name)
        require(index >= 0) { "No enum constant LauncherItemType.$name" }
        return index + 1
    }
}
