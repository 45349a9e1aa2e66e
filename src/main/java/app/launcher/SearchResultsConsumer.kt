package app.launcher

import androidx.recyclerview.widget.LinearLayoutManager
import android.os.Parcelable
import io.reactivex.functions.Consumer
import com.prilazo.windix11launcherr22.search.Search

/**
 * Shows the search results map in the fragment's list,
 * or clears the list when the map is empty
 */
class SearchResultsConsumer(
    private val fragment: SearchFragment
) : Consumer<Any> {

    override fun accept(t: Any) {

        // The cast is unchecked. A non-HashMap throws ClassCastException, but the element types
        // are only checked when read.
        @Suppress("UNCHECKED_CAST")
        val localMap = t as HashMap<String, ArrayList<Parcelable>>

        if (localMap.size > 0) {
            val searchMenuAdapter = SectionedSearchAdapter(
                fragment.requireActivity() as Search, localMap)

            // Create layout for the recyclerView.
            with(fragment.searchBinding.itemList) {
                // A new layout manager and adapter are built for every non-empty result.
                layoutManager = LinearLayoutManager(fragment.requireContext())
            }
            fragment.searchBinding.itemList.adapter = searchMenuAdapter
        } else {
            fragment.searchBinding.itemList.adapter = null
        }
        // The search tab is selected in both branches, even when there are no results.
        fragment.selectSearchTab()

    }
}
