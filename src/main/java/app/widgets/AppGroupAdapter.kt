/*
 * Shows one row per map key. appKeys fixes the keys in the map's insertion order, so a position
 * maps to a package name. Each bind builds a fresh WidgetAdapter over that package's widget list.
 */
package app.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.accessibility.AppUtils
import app.binding.RecyclerListBinding
import app.model.WidgetEntry
import com.prilazo.win11xlauncher.release.R

/**
 * Outer adapter: one row per APP. Each row has the app name header
 * with its nested inner RecyclerView (WidgetAdapter) and all its widgets.
 */
class AppGroupAdapter(
    val context: Context,
    val groupedWidgets: LinkedHashMap<String, ArrayList<WidgetEntry>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The keys are copied once, but getItemCount reads the live map, so the map must not gain or
     * lose keys after construction.
     */
    val appKeys = ArrayList(groupedWidgets.keys)
    val iconLoader = app.ui.IconLoader(context)

    override fun getItemCount() = groupedWidgets.size

    /**
     * The checks run as appIcon, appName, topView, widgetsRecyclerView, and missingId follows the
     * current check, so the exception names the first view not found. topView is required but not
     * kept, and the root must be a ConstraintLayout for the cast.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_item, parent, false)
        var missingId = R.id.appIcon
        val appIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.appIcon)
        if (appIcon != null) {
            missingId = R.id.appName
            val appName = ViewBindings.findChildViewById<TextView>(view, R.id.appName)
            if (appName != null) {
                missingId = R.id.topView
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.topView) != null) {
                    missingId = R.id.widgetsRecyclerView
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.widgetsRecyclerView)
                    if (recyclerView != null) {
                        val binding = RecyclerListBinding(view as ConstraintLayout, appIcon, appName, recyclerView)
                        return AppGroupViewHolder(binding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as AppGroupViewHolder
        val packageName = appKeys[position]
        val label = AppUtils.getAppName(context, packageName)

        iconLoader.loadIcon(vh.binding.appIcon, packageName)
        vh.binding.label.text = label

        // Each app row gets its own independent inner RecyclerView
        val widgets = groupedWidgets[packageName]!!
        // The !! above holds while every key in appKeys is still in the map. A new inner adapter
        // replaces the old one each time a recycled row is rebound.
        val innerAdapter = WidgetAdapter(context, widgets)
        vh.binding.recyclerView.adapter = innerAdapter
    }

    class AppGroupViewHolder(val binding: RecyclerListBinding) : RecyclerView.ViewHolder(binding.root)
}
