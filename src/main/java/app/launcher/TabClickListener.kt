/*
 * Handles a click on a custom search tab. It tells the search screen through OnCustomTabCallback
 * which position was clicked. It then walks every adapter position to show an accent-colored
 * separator under the clicked tab and hide it under the others.
 */
package app.launcher

import android.graphics.Color
import android.view.View
import app.accessibility.AppUtils
import com.prilazo.windix11launcherr22.search.OnCustomTabCallback

/**
 * Custom click listener for a search tab.
 *
 * It notifies the [OnCustomTabCallback] and shows the separator
 * only under the clicked tab, hiding it on the others.
 */
class TabClickListener(
    private val adapter: SearchTabAdapter,
    private val holder: SearchTabAdapter.TabViewHolder,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {

        (adapter.search as OnCustomTabCallback).onCustomTabClicked(
            position,
            holder.binding.root
        )

        for (index in (0 until adapter.itemCount)) {

            // Returns null for tabs not currently laid out, so the safe calls skip them.
            val tabView = adapter.recyclerView.findViewHolderForAdapterPosition(index)
                    as SearchTabAdapter.TabViewHolder?

            if (position == index) {
                tabView?.binding?.separator?.visibility = View.VISIBLE
                tabView?.binding?.separator?.setBackgroundColor(
                    Color.parseColor(adapter.launcherSettings.getAccentColor()))

                // The label is measured without constraints, so measuredWidth is its natural
                // width. The separator is made narrower by AppUtils.dpToPx(40): if that returns 80
                // for a 200px label, the separator gets 120px.
                tabView?.binding?.label?.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED)

                val width = tabView?.binding?.label?.measuredWidth
                val params = tabView?.binding?.separator?.layoutParams

                if (params != null) {
                    params.width = width!! - AppUtils.dpToPx(40)
                }

                tabView!!.binding.separator.layoutParams = params

            } else {
                tabView?.binding?.separator?.visibility = View.INVISIBLE
            }
        }
    }

}
