/*
 * A navigation panel that shows the most used apps in a grid, or a placeholder view when there are
 * none. attachToActivity must run first: it stores the activity, runs field injection, inflates
 * smart_panel into this view, wires the clear-all button and calls refreshRecentApps.
 * refreshRecentApps can be called again later to rebuild the adapter and grid from the stored
 * usage list and the column setting.
 */
package com.prilazo.windix11launcherr22.xcenter.notificationcenter

import app.adapters.RecentAppsAdapter
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.launcher.base.BaseLauncherActivity
import com.google.android.material.navigation.NavigationView
import com.prilazo.win11xlauncher.release.R
import app.injection2.FieldInjector
import app.injection.AppModule
import app.model.PackageEntry
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings
import app.launcher.storage.ListSorter
import app.recyclebin.ui.MenuActionClickListener

class SmartPanel(context: Context, attrs: AttributeSet) : NavigationView(context, attrs) {
    lateinit var baseActivity: BaseLauncherActivity
    lateinit var gsonPreferenceData: LauncherDataStore
    lateinit var launcherSettings: LauncherSettings
    lateinit var recentAppsAdapter: RecentAppsAdapter
    private lateinit var recentAppsView: RecyclerView
    private lateinit var recentAppsHiddenView: ConstraintLayout

    fun attachToActivity(baseActivity: BaseLauncherActivity) {
        this.baseActivity = baseActivity

        // The cast throws ClassCastException if the injector is not a FieldInjector.
        val fieldInjector = AppModule.getInjector(baseActivity) as FieldInjector

        fieldInjector.injectSmartPanel(this)

        // Inflation must come before the findViewById lookups below, which search this view's
        // children.
        View.inflate(context, R.layout.smart_panel, this)
        val smartPanel = findViewById<CardView>(R.id.recentAppsCard)
        recentAppsHiddenView = findViewById<ConstraintLayout>(R.id.recentAppsHiddenView)
        setBackgroundColor(Color.TRANSPARENT)

        val cardView = findViewById<CardView>(R.id.recentAppsCard)
        recentAppsView = findViewById<RecyclerView>(R.id.recentAppsView)

        val clearAllBtn = findViewById<TextView>(R.id.clearAllBtn)
        clearAllBtn.setOnClickListener(MenuActionClickListener(this, 3))
        refreshRecentApps()
    }

    /**
     * Reads the lateinit gsonPreferenceData and launcherSettings, so both must be assigned before
     * the first call.
     */
    fun refreshRecentApps() {
        val mostUsedApps = gsonPreferenceData.getMostUsedApps()
        if (mostUsedApps.size > 0) {
            recentAppsView.visibility = VISIBLE
            recentAppsHiddenView.visibility = GONE
            // Sorts the returned list in place, then gives the adapter a copy, so later changes to
            // one do not affect the other.
            mostUsedApps.sortWith(ListSorter(1))
            recentAppsAdapter = RecentAppsAdapter(baseActivity, ArrayList(mostUsedApps))
        } else {
            recentAppsView.visibility = GONE
            recentAppsHiddenView.visibility = VISIBLE
            recentAppsAdapter = RecentAppsAdapter(baseActivity, ArrayList<PackageEntry>())
        }
        // The column count comes from settings and defaults to 5. A new GridLayoutManager is built
        // on each refresh so a changed count takes effect.
        val recentAppsHorizontalCount = launcherSettings.getInt(R.string.RECENT_APPS_GRID_COUNT_HORIZONTALLY, 5)

        recentAppsView.layoutManager = GridLayoutManager(
            context,
            recentAppsHorizontalCount
        )
        recentAppsView.adapter = recentAppsAdapter
    }
}
