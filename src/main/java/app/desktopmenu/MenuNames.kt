package app.desktopmenu

// Names the desktop menus use for classes that stand in this package under other names
typealias NewMenuDismissAction = PopupDismissRunnable
typealias SortMenuDismissAction = MenuDismissRunnable
typealias PopupDismissListener = DesktopMenuDismissListener
typealias OpenClickListener = ContextOpenClickListener
