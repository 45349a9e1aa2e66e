/*
 * Holds search results grouped by category for a sectioned list. Each map key becomes a header and
 * its list becomes that section's rows, with each section capped at a saved result count. Three
 * view holders wrap the header, tile and empty layout bindings.
 */
package app.launcher

import android.os.Parcelable
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyLayoutBinding
import app.binding.TextOnlyItemBinding
import app.binding.TileItemBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.storage.LauncherSettings
import app.thumbnail.FileThumbnailLoader
import app.ui.IconLoader
import app.ui.LauncherActions
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.search.Search
import kotlin.math.min

class SectionedSearchAdapter(@JvmField val search: Search, parcelableMap: HashMap<String, ArrayList<Parcelable>>) : SectionedAdapter<SectionedSearchAdapter.HeaderViewHolder, SectionedSearchAdapter.ItemViewHolder, SectionedSearchAdapter.EmptyViewHolder>() {
    lateinit var launcherSettings: LauncherSettings
    lateinit var externalActions: LauncherActions
    lateinit var imageLoaderHelper: FileThumbnailLoader
    val inflater: LayoutInflater = LayoutInflater.from(this.search)
    val cacheManager = IconLoader(this.search)

    init {
        (AppModule.getInjector(this.search) as FieldInjector).injectDependencies(this)
    }

    @JvmField
    val headers = ArrayList<String>(parcelableMap.keys)
    val sections = ArrayList<ArrayList<Parcelable>>(parcelableMap.values)

    override fun childCount(sectionIndex: Int): Int {
        // With the default cap of 5, for example, a section of 8 results shows 5 rows and a
        // section of 2 shows 2.
        return min(this.launcherSettings.getIntByResId(R.string.SEARCH_MENU_DEFAULT_RESULT_COUNT, 5), sections.get(sectionIndex).size)
    }

    class HeaderViewHolder(val binding: TextOnlyItemBinding) : RecyclerView.ViewHolder(binding.root)

    class ItemViewHolder(val binding: TileItemBinding) : RecyclerView.ViewHolder(binding.root)

    class EmptyViewHolder(binding: EmptyLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
