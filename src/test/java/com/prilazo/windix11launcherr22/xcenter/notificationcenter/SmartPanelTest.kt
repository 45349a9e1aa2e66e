/*
 * Checks the smart panel's most-used grid. A saved PackageEntry for an installed app shows under
 * its label, a tap starts that app, and the clear button empties the saved list. The entry is
 * saved through LauncherDataStore before the Launcher is built. The grid is then measured and laid
 * out at 600 by 600 so position 0 is bound.
 */
package com.prilazo.windix11launcherr22.xcenter.notificationcenter

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.launcher.TestApps
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings
import app.model.PackageEntry
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.launcher.Launcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The smart panel (the launcher's left drawer): the most-used apps grid. */
@RunWith(RobolectricTestRunner::class)
class SmartPanelTest {
    @Test
    fun mostUsedAppsShowByNameLaunchAndAreCleared() {
        TestApps.install("com.example.calc", "Calculator")
        LauncherSettings(TestApps.context).putBoolean2("hasAcceptedEULA", true)
        val store = LauncherDataStore(TestApps.context)
        // Saved before the launcher is built, so the grid has the entry from its first bind; the
        // package was installed above so the tap has an app to start.
        store.saveMostUsedApps(arrayListOf(PackageEntry("Calculator", "com.example.calc", null, 3)))
        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val grid = launcher.findViewById<RecyclerView>(R.id.recentAppsView)
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 600, 600)
        val cell = grid.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Calculator", cell.findViewById<TextView>(R.id.appLabel).text)

        cell.performClick()
        // The launch is read from the activity's own started-activity queue and matched by package
        // only.
        assertEquals("com.example.calc", shadowOf(launcher).nextStartedActivity.component!!.packageName)

        launcher.findViewById<View>(R.id.clearAllBtn).performClick()
        // The clear button's effect is checked in the store rather than in the grid.
        assertTrue(store.getMostUsedApps().isEmpty())
    }
}
