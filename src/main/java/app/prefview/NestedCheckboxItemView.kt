package app.prefview

/** The name PreferenceAdapter imports the nested checkbox row under. */
typealias NestedCheckboxItemView = checkbox.NestedCheckboxItemView
