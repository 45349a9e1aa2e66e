/*
 * On click, reports the captured category to the adapter's context, which must implement
 * SidebarCategoryListener. It then highlights the captured position.
 */
package app.settings2

import android.view.View
import app.model.LabeledSize

class SidebarCategoryClickListener(
    val adapter: SidebarCategoryAdapter<*>,
    val sidebarData: LabeledSize,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        (adapter.context as SidebarCategoryListener).onCategorySelected(sidebarData)
        adapter.selectCategory(position)
    }
}
