/*
 * Applies a deferred sidebar highlight. On the first drawer slide after WindowsSettings sets
 * isPendingSidebarUpdate, it selects the stored position in the adapter.
 */
package app.settings2

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.prilazo.windix11launcherr22.settings.WindowsSettings

class SidebarDrawerListener(val windowsSettings: WindowsSettings) :
    DrawerLayout.DrawerListener {
    override fun onDrawerSlide(drawerView: View, f: Float) {
        if (windowsSettings.isPendingSidebarUpdate) {
            val sidebarAdapter: SidebarCategoryAdapter<*> = windowsSettings.sidebarAdapter
            sidebarAdapter.selectCategory(windowsSettings.selectedSidebarPosition)
            // Cleared right after selecting, so later slide frames skip the work until the flag is
            // set again.
            windowsSettings.isPendingSidebarUpdate = false
        }
    }

    override fun onDrawerOpened(drawerView: View) {}
    override fun onDrawerClosed(drawerView: View) {}
    override fun onDrawerStateChanged(i: Int) {}
}
