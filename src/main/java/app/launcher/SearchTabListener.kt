package app.launcher

import app.accessibility.AppUtils
import com.google.android.material.tabs.TabLayout
import com.prilazo.windix11launcherr22.search.Search

/**
 * Tab listener of the search screen
 *
 * It hides the soft keyboard of the search field
 * when the [b] callback is called
 */
class SearchTabListener( private val search: Search) : TabLayout.d {

    /**
     * Only this callback hides the keyboard; the other two do nothing. searchMenuBinding must
     * already exist.
     */
    override fun b(tab: TabLayout.g) {
        val searchMenuBinding = search.searchMenuBinding
        AppUtils.hideKeyboard(searchMenuBinding.searchEditText)
    }

    override fun a(tab: TabLayout.g) {}
    override fun c(tab: TabLayout.g) {}
}
