package app.launcher

import app.accessibility.AppUtils
import com.google.android.material.tabs.TabLayout
import com.prilazo.windix11launcherr22.search.Search

/**
 * Tab listener of the search screen
 *
 * It hides the soft keyboard of the search field
 * when a tab is selected
 */
class SearchTabListener( private val search: Search) : TabLayout.OnTabSelectedListener {

    /**
     * Only this callback hides the keyboard; the other two do nothing. searchMenuBinding must
     * already exist.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        val searchMenuBinding = search.searchMenuBinding
        AppUtils.hideKeyboard(searchMenuBinding.searchEditText)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
