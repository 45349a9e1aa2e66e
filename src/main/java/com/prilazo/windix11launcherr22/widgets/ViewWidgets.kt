/*
 * Lists every app widget provider installed on the device, grouped by the className of each
 * WidgetEntry. onCreate inflates the layout and builds one WidgetEntry per AppWidgetProviderInfo,
 * holding its app name, label and preview drawable. It sorts the entries with
 * WidgetLabelComparator, fills an insertion-ordered map of groups, and hands that map to
 * AppGroupAdapter for the RecyclerView.
 */
package com.prilazo.windix11launcherr22.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.prilazo.win11xlauncher.release.R
import app.binding.RecyclerOnlyBinding
import app.model.WidgetEntry
import app.accessibility.AppUtils
import app.widgets.AppGroupAdapter
import widgetlist.WidgetLabelComparator

class ViewWidgets : AppCompatActivity() {
    private lateinit var binding: RecyclerOnlyBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.widgets_view, null, false)
        // The layout is inflated without a parent, so the RecyclerView is looked up by hand. A
        // layout lacking R.id.view fails here, with the missing resource name in the message.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view))
        // The cast assumes the root of widgets_view is a ConstraintLayout and throws
        // ClassCastException otherwise.
        val layout = view as ConstraintLayout
        binding = RecyclerOnlyBinding(layout, recyclerView)
        setContentView(layout)

        val appWidgetManager = AppWidgetManager.getInstance(this)
        val allWidgets : List<AppWidgetProviderInfo> = appWidgetManager.installedProviders
        val widgets = ArrayList<WidgetEntry>()
        for (widget in allWidgets) {
            val widgetLabel = widget.label
            val packageName = widget.provider.packageName
            val appName = AppUtils.getAppName(this, packageName)

            val label = widget.label

            // PackageManager throws NameNotFoundException if the provider's package cannot be
            // resolved, which ends onCreate.
            val resourcesForApplication: Resources = packageManager.getResourcesForApplication(packageName)

            var preview: Drawable? = widget.loadPreviewImage(this, resourcesForApplication.displayMetrics.densityDpi)

            if (preview != null) {
                preview = resourcesForApplication.getDrawableForDensity(widget.previewImage, resourcesForApplication.displayMetrics.densityDpi)
            }

            widgets.add(WidgetEntry(appName, label,  packageName,  widget, preview))
        }


        // Sorting must come before grouping. The LinkedHashMap keeps keys in first-seen order, so
        // both the order of the groups and the order inside each group follow the comparator.
        widgets.sortWith(WidgetLabelComparator())

        val map = linkedMapOf<String, ArrayList<WidgetEntry>>()
        for (entry in widgets){
            if (map.containsKey(entry.className)) {
                val list = map[entry.className]!!
                list.add(entry)
                map[entry.className!!] = list
            } else {
                val list = arrayListOf<WidgetEntry>()
                list.add(entry)
                // A null className makes this !! throw NullPointerException.
                map[entry.className!!] = list
            }
        }

        val keys = map.keys
        for (key in keys ) {
            for ( item in map[key]!!) {
                val label = item.label
            }
        }

        val widgetCount = widgets.size

        val groupCount = map.size

        binding.recyclerView.adapter = AppGroupAdapter(this, map)
    }
}
