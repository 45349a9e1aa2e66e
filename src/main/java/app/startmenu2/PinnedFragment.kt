/*
 * Builds the start menu's pinned panel: a grid of pinned apps and a two-column grid of recommended
 * entries, both read from LauncherDataStore. onCreateView binds the layout, injects fields and
 * calls setupLists. setupLists is run again on every preference change and replaces both adapters
 * each time. When fewer than six recommendations are stored, the list is padded with the apps that
 * InstallTimeComparator puts first in the loader's list.
 */
package app.startmenu2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.accessibility.AppListLoader
import app.accessibility.PreferenceChangeListener
import app.binding.DualListBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings
import app.model.AppDetails
import app.model.AppInfo
import app.startmenu.StartMenuClickListener
import app.startmenu.ui.StartMenuAdapter
import app.ui.InstallTimeComparator
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.model.caller.ViewType
import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity

class PinnedFragment : Fragment(), PreferenceChangeListener {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var fragmentPinnedBinding : DualListBinding
    lateinit var pinnedAppsAdapter : StartMenuAdapter
    lateinit var recommendedActionsAdapter : StartMenuAdapter

    lateinit var launcherSettings: LauncherSettings
    /**
     * Source of both the pinned and the recommended lists read in setupLists.
     */
    lateinit var gsonPreferenceData: LauncherDataStore

    /**
     * Ignores the key and value and rebuilds both grids from stored data.
     */
    override fun onPreferenceChanged(key: String, value: Boolean) {
        setupLists()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.start_menu_fragment_pinned, container, false)

        // Bind the layout's views, failing on the first one that is missing
        var missingId = R.id.allAppsBtn
        val allAppsBtn = ViewBindings.findChildViewById<TextView>(view, R.id.allAppsBtn)
        if (allAppsBtn != null) {
            missingId = R.id.pinnedAndAllAppsView
            val pinnedAndAllAppsView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.pinnedAndAllAppsView)
            if (pinnedAndAllAppsView != null) {
                missingId = R.id.pinnedTitle
                if (ViewBindings.findChildViewById<TextView>(view, R.id.pinnedTitle) != null) {
                    missingId = R.id.recommendedActionsView
                    val recommendedActionsView = ViewBindings.findChildViewById<RecyclerView>(view,
                        R.id.recommendedActionsView)
                    if (recommendedActionsView != null) {
                        missingId = R.id.recommendedTitle
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.recommendedTitle) != null) {
                            fragmentPinnedBinding = DualListBinding(view as ConstraintLayout, allAppsBtn,
                                pinnedAndAllAppsView, recommendedActionsView)

                            (AppModule.getInjector(requireContext()) as FieldInjector).injectDependencies(this)

                            // Must run after injection, since it reads launcherSettings and
                            // gsonPreferenceData.
                            setupLists()

                            return fragmentPinnedBinding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun setupLists() {
        fragmentPinnedBinding.titleText.setOnClickListener (StartMenuClickListener(this, 2))

        val pinnedApps = gsonPreferenceData.getPinnedApps()

        pinnedApps.size

        pinnedAppsAdapter = StartMenuAdapter((requireActivity() as StartMenuActivity),
            java.util.ArrayList<android.os.Parcelable>(pinnedApps), ViewType.PINNED)

        // Column count comes from the pinned-grid setting, 5 when unset.
        fragmentPinnedBinding.firstRecycler.layoutManager =
            GridLayoutManager(requireContext(), launcherSettings.getIntByResId(R.string.START_MENU_PINNED_APPS_GRID_COUNT_HORIZONTAL, 5))
        fragmentPinnedBinding.firstRecycler.adapter = pinnedAppsAdapter

        // Filling up list with recently installed apps to at least 6 elements
        val recommendedApps = gsonPreferenceData.getRecommendedApps()

        var count = recommendedApps.size

        if (count < 6) {
            // With 4 stored recommendations, this asks for 2 recent apps.
            val recentApps = 6 - count
            var firstFew = arrayListOf<AppInfo>()

            // Creates and stores the shared loader on first use, so later callers get the same
            // instance.
            var appListLoader = AppListLoader.instance
            if (appListLoader == null) {
                appListLoader = AppListLoader()
                AppListLoader.instance = appListLoader
            }

            val installTimeComparator = InstallTimeComparator(requireContext())

            appListLoader.apps.apply {
                // Sorts the shared loader list in place, which reorders it for every other user of
                // that list.
                sortWith(installTimeComparator)
                // Keeps the first recentApps entries; fewer are kept when the loader holds fewer
                // apps.
                for ((i, app) in this.withIndex()) {
                    if (i < recentApps) {
                        firstFew.add(app)
                    }
                }
            }

            firstFew.forEach {
                it.label
            }

            if (firstFew.isNotEmpty()) {
                for (i in 0 until firstFew.size) {
                    // count rises with each entry added, so the list stops at six; firstFew never
                    // holds more than needed, so this check only restates that limit.
                    if (count < 6) {
                        recommendedApps.add(
                            AppDetails().apply {
                                // Post-increment stores the current count and then raises it:
                                // starting at 4, the entries get counts 4 and 5, and count ends at
                                // 6. The title is built from that count.
                                this.count = count++
                                title = "810${this.count}"
                                artist = firstFew[i].label!!
                                source = firstFew[i].packageName
                                album = "Recently added"
                            }
                        )
                    }
                }
            }
        }

        // The padded entries are added to the list returned by getRecommendedApps and then copied
        // into the adapter's list.
        recommendedActionsAdapter = StartMenuAdapter((requireActivity() as StartMenuActivity),
            ArrayList<android.os.Parcelable>(recommendedApps), ViewType.RECOMMENDED)

        fragmentPinnedBinding.secondRecycler.layoutManager =
            GridLayoutManager(requireContext(), 2)
        fragmentPinnedBinding.secondRecycler.adapter = recommendedActionsAdapter
    }
}
