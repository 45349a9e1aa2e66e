package app.views

/** The name the checkbox preference listeners import the nested checkbox row under. */
typealias NestedCheckboxItemView = checkbox.NestedCheckboxItemView
