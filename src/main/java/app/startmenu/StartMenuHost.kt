package app.startmenu

/**
 * Owner of a StartMenuClickListener of type 0.
 */
interface StartMenuHost {
    fun handleClick()
}
