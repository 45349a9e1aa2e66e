/*
 * Lists one app's WidgetEntry items. Each row's label shows the entry's packageName, and its
 * preview is loaded from entry.icon through Glide.
 */
package app.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.IconLabelSwappedBinding
import app.model.WidgetEntry
import com.bumptech.glide.Glide
import com.prilazo.win11xlauncher.release.R

/**
 * Adapter for the widget entries of a single app, shown inside each AppGroupAdapter row.
 */
class WidgetAdapter(
    val context: Context,
    val widgets: ArrayList<WidgetEntry>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = widgets.size

    /**
     * The checks run as cardView, widgetName, widgetPreview, so the exception names the first view
     * not found. cardView is required but not kept in the binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_item_single, parent, false)
        var missingId = R.id.cardView
        if (ViewBindings.findChildViewById<CardView>(view, R.id.cardView) != null) {
            missingId = R.id.widgetName
            val widgetName = ViewBindings.findChildViewById<TextView>(view, R.id.widgetName)
            if (widgetName != null) {
                missingId = R.id.widgetPreview
                val widgetPreview = ViewBindings.findChildViewById<ImageView>(view, R.id.widgetPreview)
                if (widgetPreview != null) {
                    // The arguments go in the order preview, label, root, and the root must be a
                    // ConstraintLayout for the cast.
                    val binding = IconLabelSwappedBinding(widgetPreview, widgetName, view as ConstraintLayout)
                    return WidgetViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as WidgetViewHolder
        val entry = widgets[position]

        vh.binding.label.text = entry.packageName
        val preview = vh.binding.widgetPreview
        // Glide's into() replaces any earlier request on this recycled ImageView, so an image
        // still loading for a previous row does not land here.
        Glide.with(preview.context).load(entry.icon).into(preview)

        // An empty listener makes the root clickable but runs nothing on tap.
        vh.binding.root.setOnClickListener { }
    }

    class WidgetViewHolder(val binding: IconLabelSwappedBinding) : RecyclerView.ViewHolder(binding.root)
}
