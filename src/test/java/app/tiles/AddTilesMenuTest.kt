/*
 * Turns off the Flash and VPN tiles, starts Launcher, enters edit mode on the notification centre
 * and taps Add. The AddTilesMenu popup must list just those two tiles; choosing the first turns
 * Flash on, leaves VPN off and closes the menu. Tapping Done rebuilds the panel, and tapping the
 * first tile's icon must start the airplane-mode settings screen.
 */
package app.tiles

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.launcher.storage.LauncherSettings
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.launcher.Launcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The notification centre's "Add" button offers the tiles that are off and turns the chosen one on. */
@RunWith(RobolectricTestRunner::class)
class AddTilesMenuTest {
    @Test
    fun addButtonListsDisabledTilesAndEnablesTheChosenOne() {
        val settings = LauncherSettings(RuntimeEnvironment.getApplication())
        settings.putBoolean2("hasAcceptedEULA", true)
        settings.setTilePanelItemEnabled("Flash", false)
        settings.setTilePanelItemEnabled("VPN", false)
        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        launcher.findViewById<View>(R.id.networkStatusCardEdit).performClick()
        launcher.findViewById<View>(R.id.addNewTileBtn).performClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as AddTilesMenu
        val tiles = menu.contentView.findViewById<RecyclerView>(R.id.tilesMenuView)
        // The popup's list is never laid out by itself, and a RecyclerView creates no view holders
        // until layout, so measure and layout are called by hand.
        tiles.measure(0, 0)
        tiles.layout(0, 0, 500, 1000)
        // Exactly the two tiles that are off are offered.
        assertEquals(2, tiles.adapter!!.itemCount)

        // Position 0 is Flash, which is the only tile the click turns on.
        tiles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(settings.isTileEnabled("Flash"))
        assertFalse(settings.isTileEnabled("VPN"))
        assertFalse(menu.isShowing)

        // Done: the rebuilt tiles answer taps again.
        launcher.findViewById<View>(R.id.doneEditingTilesBtn).performClick()
        val panelTiles = launcher.findViewById<RecyclerView>(R.id.networkStatusView)
        // Fixed exact sizes give the panel grid room to lay out its holders before the first one
        // is looked up.
        panelTiles.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        panelTiles.layout(0, 0, 600, 2000)
        // The airplane-mode intent arriving through startActivityForResult shows that the rebuilt
        // tiles have working click handlers.
        panelTiles.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iconContainer).performClick()
        assertEquals(android.provider.Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(launcher).nextStartedActivityForResult.intent.action)
    }
}
