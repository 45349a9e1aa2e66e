/*
 * Callback for a chosen sidebar category. The argument is declared nullable.
 */
package app.settings2

import app.model.LabeledSize

interface SidebarCategoryListener {
    fun onCategorySelected(labeledSize: LabeledSize?)
}
