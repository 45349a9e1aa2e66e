/*
 * Shows the recycle bin's groups as a vertical list. Each refresh builds a fresh group map from
 * recycleBin through ServiceLocator and installs a new adapter and layout manager.
 */
package com.prilazo.windix11launcherr22.recyclebin

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recyclebin.ui.RecycleBinGroupAdapter
import sidebar.ServiceLocator

class RecycleBinExpandableRecyclerViewSidebar(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    /**
     * Must be assigned before refresh is called, or the lateinit access throws.
     */
    lateinit var recycleBin: RecycleBin
    private fun setExpandableAdapter(adp: RecycleBinGroupAdapter) {
        layoutManager = LinearLayoutManager(context)
        adapter = adp
    }

    fun refresh() {
        val map = ServiceLocator.buildGroupMap(recycleBin)
        setExpandableAdapter(RecycleBinGroupAdapter(recycleBin,map))
    }
}
