/*
 * Fills the This PC sidebar with grouped sections that ServiceLocator.buildGroupMap builds from
 * thisPC, and shows them through a SectionAdapter in a vertical list. thisPC is lateinit, so it
 * must be assigned before populate is called, or reading it throws.
 */
package com.prilazo.windix11launcherr22.thispc

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pcview.SectionAdapter
import sidebar.ServiceLocator

class ExpandableRecyclerViewSidebar(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    lateinit var thisPC: ThisPC

    private fun setExpandableAdapter(adapter: SectionAdapter?) {
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
    }

    fun populate() {
        val groupedItemList = ServiceLocator.buildGroupMap(thisPC)
        setExpandableAdapter(SectionAdapter(thisPC,groupedItemList))
    }
}
