/*
 * Checks that clicking the launcher's widgets view starts the ViewWidgets activity. The EULA is
 * first marked as accepted in the LauncherSettings preferences so the launcher can be built.
 */
package com.prilazo.windix11launcherr22.widgets

import android.content.Context
import android.view.View
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.launcher.Launcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The taskbar's widgets button opens the widget list. */
@RunWith(RobolectricTestRunner::class)
class WidgetsButtonTest {
    @Test
    fun widgetsButtonOpensTheWidgetList() {
        // commit() writes the flag synchronously, so it is in place before the Launcher is
        // created.
        RuntimeEnvironment.getApplication().getSharedPreferences("LauncherSettings", Context.MODE_PRIVATE)
            .edit().putBoolean("hasAcceptedEULA", true).commit()
        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains every activity the launcher started during setup, so the next one read is the one
        // the click starts.
        while (app.nextStartedActivity != null) continue

        launcher.findViewById<View>(R.id.widgets).performClick()
        assertEquals(ViewWidgets::class.java.name, app.nextStartedActivity.component!!.className)
    }
}
