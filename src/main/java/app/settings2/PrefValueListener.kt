/*
 * Callback taking a nested checkbox view and its NamedFlag, returning nothing.
 */
package app.settings2

import app.model2.NamedFlag
import app.views.NestedCheckboxItemView

interface PrefValueListener {
    fun onValueChanged(checkboxItemView: NestedCheckboxItemView, namedFlag: NamedFlag)
}
