/*
 * Shows the search category names as a row of tabs. The tab at position 0 is always drawn as
 * selected: its underline is visible, coloured with the accent colour from LauncherSettings and
 * sized from the label's measured width. Every other tab hides its underline and uses the
 * unselected text colour. LauncherSettings is injected in the constructor, so it is ready before
 * any bind. Each bound row passes the adapter, holder and position to a TabClickListener.
 */
package app.launcher

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.SeparatorItemBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.accessibility.AppUtils
import app.launcher.storage.LauncherSettings
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.search.Search

class SearchTabAdapter(
    val search: Search,
    val items: ArrayList<String>
) : RecyclerView.Adapter<SearchTabAdapter.TabViewHolder>() {

    /**
     * Set by injectDependencies during construction; onBindViewHolder reads the accent colour from
     * it.
     */
    lateinit var launcherSettings: LauncherSettings
    /**
     * Taken from the parent in onCreateViewHolder, so it holds nothing until the first row is
     * created.
     */
    lateinit var recyclerView: RecyclerView

    init {
        (AppModule.getInjector(search) as FieldInjector).injectDependencies(this)
    }

    class TabViewHolder(val binding: SeparatorItemBinding) : RecyclerView.ViewHolder(binding.root) {
        // Label colours as inflated from the layout, restored when the row shows the first tab.
        val defaultTextColors = binding.label.textColors
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        // The parent is cast without a check, so the adapter must be attached to a RecyclerView.
        this.recyclerView = parent as RecyclerView
        val view = LayoutInflater.from(search).inflate(R.layout.search_menu_custom_tab, parent, false)
        // Id reported when a required child view is missing from the layout
        var missingId = R.id.indicatorView
        // The indicator is checked before the title, and missingId names whichever one was missing
        // first.
        val indicatorView = ViewBindings.findChildViewById<View>(view, R.id.indicatorView)
        if (indicatorView != null) {
            missingId = R.id.txtTitle
            val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.txtTitle)
            if (titleView != null) {
                val binding = SeparatorItemBinding(view as ConstraintLayout, indicatorView, titleView)
                return TabViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.binding.label.text = items[position]
        // Selection is fixed by position, not by state, so only the first item ever looks
        // selected.
        if (position == 0) {
            holder.binding.separator.visibility = View.VISIBLE
            holder.binding.label.setTextColor(holder.defaultTextColors)
            // The accent setting must be a colour string that Color.parseColor accepts, such as
            // "#0078D7", or parsing throws.
            holder.binding.separator.setBackgroundColor(Color.parseColor(launcherSettings.getAccentColor()))
            // Passing 0 for both specs measures UNSPECIFIED, which gives the label's natural width
            // even before layout.
            holder.binding.label.measure(0, 0)

            val w = holder.binding.label.measuredWidth

            val layoutParams = holder.binding.separator.layoutParams
            // For example, a label measured at 200px on a 2x screen gives 200 - 80 = 120px for the
            // underline.
            layoutParams.width = w - AppUtils.dpToPx(40)

            holder.binding.separator.layoutParams = layoutParams
        } else {
            // INVISIBLE, rather than GONE, keeps the underline's space, so the labels stay at the
            // same height.
            holder.binding.separator.visibility = View.INVISIBLE
            holder.binding.label.setTextColor(
                ResourcesCompat.getColor(search.resources, R.color.searchTabUnselectedTextColor, null)
            )
        }
        // A new listener is made on every bind, so it carries this row's current position.
        holder.binding.root.setOnClickListener(TabClickListener(this, holder, position))
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
