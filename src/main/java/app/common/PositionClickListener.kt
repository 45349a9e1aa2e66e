package app.common

/** The click on a settings row of the search lists (kind 1): starts the setting's action. */
typealias PositionClickListener = app.selector.ItemClickListener
