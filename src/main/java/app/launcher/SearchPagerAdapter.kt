/*
 * Feeds the search pager one SearchFragment per title, and passes each title to its fragment as
 * the searchType argument.
 */
package app.launcher

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Provides fragments from the search tabs
 */
class SearchPagerAdapter(
    fm: FragmentManager,
    titles: ArrayList<String>
) : FragmentPagerAdapter(fm) {

    var titles: List<String> = titles

    init {
        HashMap<String, Fragment>()
    }

    override fun getCount() = titles.size

    /**
     * Each call builds a new fragment, and the title at this position becomes its searchType
     * argument.
     */
    override fun getItem(position: Int): Fragment {
        val searchType = getPageTitle(position).toString()
        return SearchFragment().apply {
            arguments = Bundle().apply { putString("searchType", searchType) }
        }
    }

    override fun getPageTitle(position: Int): CharSequence =
        titles[position]
}
