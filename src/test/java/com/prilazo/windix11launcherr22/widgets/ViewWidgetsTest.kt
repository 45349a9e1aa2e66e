/*
 * Checks under Robolectric that the ViewWidgets activity groups installed widget providers by app.
 * The provider helper registers a package on the shadow package manager and a provider on the
 * shadow AppWidgetManager. The test then starts the activity and drains the main looper so its
 * posted work has run. Last, it reads the outer RecyclerView's AppGroupAdapter and the nested
 * WidgetAdapter of the first row.
 */
package com.prilazo.windix11launcherr22.widgets

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.widgets.AppGroupAdapter
import app.widgets.WidgetAdapter
import com.prilazo.win11xlauncher.release.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.AppWidgetProviderInfoBuilder

/**
 * The widget list the taskbar's widgets button opens: installed widget providers, one row per app
 * with that app's widgets under it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewWidgetsTest {

    /**
     * Registers one widget provider for pkg. Calling it again with the same pkg adds a second
     * widget under the same app, because the package itself is installed only on the first call.
     */
    private fun provider(pkg: String, appLabel: String, widget: String, widgetLabel: String) {
        val context = RuntimeEnvironment.getApplication()
        val appInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = appLabel; sourceDir = "/data/app/$pkg.apk" }
        // The guard keeps a repeated pkg from being installed twice, so the clock app stays one
        // package that owns both of its widgets.
        if (context.packageManager.getInstalledPackages(0).none { it.packageName == pkg }) {
            shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = appInfo })
        }
        val receiver = ActivityInfo().apply { packageName = pkg; name = widget; applicationInfo = appInfo }
        val info = AppWidgetProviderInfoBuilder.newBuilder().setProviderInfo(receiver).build()
        // The provider component and label are set on the built info directly, so the activity
        // sees exactly this component and widget label.
        info.provider = ComponentName(pkg, widget)
        info.label = widgetLabel
        shadowOf(AppWidgetManager.getInstance(context)).addInstalledProvider(info)
    }

    @Test
    fun listsWidgetsGroupedByApp() {
        // Clock, then Notes, then Clock again: the expected keys are clock then notes, with two
        // widgets under clock. A later provider from a package already seen joins that app's group
        // instead of adding a row.
        provider("com.example.clock", "Clock", "com.example.clock.World", "World clock")
        provider("com.example.notes", "Notes", "com.example.notes.Note", "Sticky note")
        provider("com.example.clock", "Clock", "com.example.clock.Alarm", "Alarms")

        val intent = Intent(RuntimeEnvironment.getApplication(), ViewWidgets::class.java)
        val activity = Robolectric.buildActivity(ViewWidgets::class.java, intent).setup().get()
        // Idling runs what the activity posted during setup before the list is read.
        shadowOf(Looper.getMainLooper()).idle()

        val groups = activity.findViewById<RecyclerView>(R.id.view)
        val adapter = groups.adapter as AppGroupAdapter
        assertEquals(listOf("com.example.clock", "com.example.notes"), adapter.appKeys)
        // The !! makes the test fail at once if row 0 was never bound.
        val clockRow = groups.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Clock", clockRow.findViewById<TextView>(R.id.appName).text.toString())
        val clockWidgets = clockRow.findViewById<RecyclerView>(R.id.widgetsRecyclerView).adapter as WidgetAdapter
        assertEquals(2, clockWidgets.itemCount)
    }
}
