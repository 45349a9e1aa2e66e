/*
 * Shows every app in the start menu's all-apps panel, either as letter sections in a vertical list
 * or as a flat grid, chosen by a stored view-style setting. onCreateView binds the layout, runs
 * field injection, then calls showApps at once when the loader already holds apps, or later
 * through AppsListener when it finishes loading. showApps builds only the adapter for the current
 * style, and onPreferenceChanged then edits that adapter's backing lists directly to add or remove
 * a single package. Section keys must stay sorted for the insert path to place new letters
 * correctly.
 */
package app.startmenu2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.accessibility.PreferenceChangeListener
import app.binding.RecyclerPanelBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.storage.LauncherSettings
import app.listeners.FileBrowserClickListener
import app.model.AppInfo
import app.startmenu.ui.AllAppsAdapter
import app.startmenu.ui.GroupedAppsAdapter
import app.ui.LowerCaseNameComparator
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.MyApplication
import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity

@SuppressLint("LongLogTag")
class AllAppsFragment : Fragment(), PreferenceChangeListener {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var appsBinding : RecyclerPanelBinding
    lateinit var sectionedAdapter: GroupedAppsAdapter
    lateinit var listAdapter: AllAppsAdapter

    /**
     * Read by showApps, so it must be set before showApps first runs; onCreateView calls the
     * injector before that point.
     */
    lateinit var launcherSettings: LauncherSettings

    // Updates the apps lists when an app is installed or removed
    override fun onPreferenceChanged(packageName: String, added: Boolean) {
        // Null when the package cannot be resolved; an add is then ignored by both adapters.
        val appInfo: AppInfo? = AppInfo.AppInfoFactory.getForPackage(requireContext(),
            packageName)

        if (added) {
            if (::sectionedAdapter.isInitialized && appInfo != null) {
                // The label must be non-null and non-empty here, or this line throws.
                val firstChar = appInfo.label!!.substring(0,1).uppercase()

                // A letter without a section yet gets a new one, in letter order.
                var firstCharIndex = sectionedAdapter.sectionKeys.indexOf(firstChar)
                if (firstCharIndex == -1) {
                    // binarySearch returns -(insertion point) - 1 for a missing key, so this
                    // recovers the insertion point: keys [A, C] and "B" give -2, hence index 1,
                    // between A and C.
                    firstCharIndex = -(sectionedAdapter.sectionKeys.binarySearch(firstChar) + 1)
                    sectionedAdapter.sectionKeys.add(firstCharIndex, firstChar)
                    sectionedAdapter.sectionValues.add(firstCharIndex, arrayListOf())
                    // The map entry and sectionValues share one list object, so later adds through
                    // either are seen by both.
                    sectionedAdapter.sectionMap[firstChar] = sectionedAdapter.sectionValues[firstCharIndex]
                }

                var results : ArrayList<AppInfo> = sectionedAdapter.sectionValues[firstCharIndex]
                results.add(appInfo)
                // Sections keep the same order as showApps builds them.
                results.sortWith(
                    LowerCaseNameComparator())

                // A whole-set refresh is needed because a new section shifts every later row and
                // header.
                sectionedAdapter.notifyDataSetChanged()
            }

            if (::listAdapter.isInitialized && appInfo != null) {
                listAdapter.appItems.add(appInfo)
                listAdapter.appItems.sortWith(LowerCaseNameComparator())
                listAdapter.notifyDataSetChanged()
            }
        } else { // Remove item from the adapter
            if (::sectionedAdapter.isInitialized ) {
                // Finding item
                var listIndex = -1
                var valIndex = -1

                // Scans every section; if the package appears more than once, the last match is
                // the one removed.
                for ((kIndex, k) in sectionedAdapter.sectionValues.withIndex()) {
                    for ((vIndex, v) in k.withIndex()) {
                        if (v.packageName == packageName) {
                            listIndex = kIndex
                            valIndex = vIndex
                        }
                    }
                }

                // Both indices stay -1 when nothing matched, so these checks skip the removal; an
                // emptied section keeps its key and header list.
                if (listIndex >= 0 && listIndex < sectionedAdapter.sectionValues.size) {
                    if (valIndex >= 0 && valIndex < sectionedAdapter.sectionValues[listIndex].size) {
                        sectionedAdapter.sectionValues[listIndex].removeAt(valIndex)
                        sectionedAdapter.notifyDataSetChanged()
                    }
                }
            }

            if (::listAdapter.isInitialized ) {
                // Finding item
                var itemIndex = -1

                // The last matching index wins, as in the sectioned scan above.
                for ((i, k) in listAdapter.appItems.withIndex()) {
                    if (k.packageName == packageName) {
                        itemIndex = i
                    }
                }

                if (itemIndex != -1) {
                    listAdapter.appItems.removeAt(itemIndex)
                    // A single-row notification fits here because exactly one item left the flat
                    // list at this index.
                    listAdapter.notifyItemRemoved(itemIndex)
                }
            }
        }
    }

    /**
     * Sorts the given list in place, so the caller's list, often the loader's own, is reordered.
     * Only the adapter for the chosen style is initialized, which is what the isInitialized checks
     * in onPreferenceChanged rely on.
     */
    fun showApps(applicationItems: ArrayList<AppInfo>) {
        applicationItems.sortWith(
            LowerCaseNameComparator())

        if ( launcherSettings.getStringByResId(R.string.START_MENU_ALL_APPS_VIEW_STYLE, "Grid") == "List" ) {
            // Groups by upper-cased first letter; "apple" and "Alarm" both go under "A". A HashMap
            // keeps no key order, so section order is left to GroupedAppsAdapter, while items
            // inside each bucket stay in the sorted order.
            val apps = HashMap<String, ArrayList<AppInfo>>()

            for (item: AppInfo in applicationItems) {
                val firstChar = item.label!!.substring(0,1).uppercase()
                val results : ArrayList<AppInfo> = if (apps.contains(firstChar)) apps[firstChar]!! else arrayListOf()
                results.add(item)

                apps[firstChar] = results
            }

            val activity = requireActivity() as StartMenuActivity

            sectionedAdapter = GroupedAppsAdapter(activity, apps)
            appsBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            appsBinding.recyclerView.adapter = sectionedAdapter
        } else {
            val activity = requireActivity() as StartMenuActivity

            listAdapter = AllAppsAdapter(activity, applicationItems)
            // Grid columns come from the same setting as the pinned grid, 5 when unset.
            appsBinding.recyclerView.layoutManager = GridLayoutManager(
                requireContext(),
                launcherSettings.getIntByResId(R.string.START_MENU_PINNED_APPS_GRID_COUNT_HORIZONTAL, 5))
            appsBinding.recyclerView.adapter = listAdapter
        }

        applicationItems.size
    }

    /**
     * missingId always holds the ID checked last, so the exception at the end names the first view
     * that failed to bind.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.start_menu_fragment_all_apps, container, false)

        // Bind the layout's views, failing on the first one that is missing
        var missingId = R.id.allAppsBtn
        val allAppsBtn = ViewBindings.findChildViewById<TextView>(view, R.id.allAppsBtn)
        if (allAppsBtn != null) {
            missingId = R.id.allAppsTitle
            if (ViewBindings.findChildViewById<TextView>(view, R.id.allAppsTitle) != null) {
                missingId = R.id.allAppsView
                val allAppsView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.allAppsView)
                if (allAppsView != null) {
                    // allAppsTitle is only checked for presence and is not passed into the
                    // binding.
                    appsBinding = RecyclerPanelBinding(view as RelativeLayout, allAppsBtn, allAppsView)

                    (AppModule.getInjector(requireContext()) as FieldInjector).injectDependencies5(this)

                    appsBinding.titleText.setOnClickListener (FileBrowserClickListener(this, 1))

                    // A non-empty list means loading already finished; otherwise a listener is
                    // registered and showApps runs once the loader reports its apps.
                    val startItems = MyApplication.instance!!.appListLoader.hiddenApps
                    if (startItems.size > 0) {
                        showApps(startItems)
                    } else {
                        MyApplication
                            .instance!!
                            .appListLoader
                            .listeners
                            .add(AppsListener(this))
                    }

                    return appsBinding.root
                }
            }
        }
        // Reached only when one of the required views is missing from the inflated layout.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }
}
