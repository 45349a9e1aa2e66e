package app.startmenu.ui

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.selector.AppSelectorDialog
import startmenu.adapter.SectionedAppsAdapter
import app.ui.IconLoader
import app.ui.LauncherActions
import app.model.AppInfo
import app.binding.ConstraintTextBinding
import app.binding.ItemIconTextBinding
import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity
import javax.inject.Inject

/**
 * Adapter to show the list of grouped apps
 */
class GroupedAppsAdapter(
    activity: StartMenuActivity,
    val sectionMap: HashMap<String, ArrayList<AppInfo>>
) : SectionedAppsAdapter<GroupedAppsAdapter.SectionHeaderViewHolder, GroupedAppsAdapter.SectionItemViewHolder, GroupedAppsAdapter.EmptyViewHolder>() {
    val activity: AppCompatActivity = activity
    var itemClickListener: AppSelectorDialog.AppSelectedListener? = null
    val inflater: LayoutInflater
    var sectionKeys: ArrayList<String>
    var sectionValues: ArrayList<ArrayList<AppInfo>>
    val cacheManager: IconLoader
    // Names SectionedAppsAdapter reads the sections under.
    val sections get() = sectionKeys
    val sectionItems get() = sectionValues
    val appsBySection get() = sectionMap

    @Inject
    lateinit var externalActions: LauncherActions

    /**
     * Constructor
     *
     * @param activity   Activity context
     * @param sectionMap apps grouped by their section title
     */
    init {
        inflater = LayoutInflater.from(activity)
        // Sections are listed in letter order; sectionKeys[i] pairs with sectionValues[i].
        sectionKeys = ArrayList(sectionMap.keys.sorted())
        // These are snapshots, so sections added to sectionMap later are not listed. Lookups
        // through sectionMap[sectionKeys[i]] still need each key to stay in the map.
        sectionValues = ArrayList(sectionKeys.map { sectionMap[it]!! })
        cacheManager = IconLoader(activity)
        (AppModule.getInjector(activity) as FieldInjector).injectDependencies3(this)
    }

    // Holds the binding of a section header
    class SectionHeaderViewHolder(binding: ConstraintTextBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: ViewBinding = binding
    }

    // Holds the binding of a section item
    class SectionItemViewHolder(binding: ItemIconTextBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        val binding: ViewBinding = binding
    }

    /**
     * Holds only a plain view, with no binding to keep.
     */
    class EmptyViewHolder
    /**
     * Constructor
     */
        (itemView: View) : RecyclerView.ViewHolder(itemView)
}
