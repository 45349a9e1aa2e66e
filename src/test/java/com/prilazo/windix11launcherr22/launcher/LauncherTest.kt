/*
 * Drives the Launcher's desktop through HomeScreen's touch helpers and checks what the desktop
 * shows, stores and starts. Each test launches a fresh Launcher and acts on a laid-out cell found
 * by item name. It then reads the outcome from the desktop adapter, from a new DesktopItemStore
 * that loads the saved items, or from the activities started. drop sends the desktop drag listener
 * a location event and then a drop event.
 */
package com.prilazo.windix11launcherr22.launcher

import android.content.DialogInterface
import android.os.SystemClock
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.launcher.storage.DesktopItemStore
import app.launcher.ui.ItemTouchListener
import app.model.LauncherItem
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.iap.IAP
import com.prilazo.windix11launcherr22.launcher.HomeScreen.cell
import com.prilazo.windix11launcherr22.launcher.HomeScreen.doubleTap
import com.prilazo.windix11launcherr22.launcher.HomeScreen.idle
import com.prilazo.windix11launcherr22.launcher.HomeScreen.launch
import com.prilazo.windix11launcherr22.launcher.HomeScreen.longPress
import com.prilazo.windix11launcherr22.launcher.HomeScreen.started
import com.prilazo.windix11launcherr22.launcher.HomeScreen.tap
import com.prilazo.windix11launcherr22.launcher.HomeScreen.touch
import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity
import com.prilazo.windix11launcherr22.thispc.ThisPC
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.DragEventBuilder
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Test
    fun firstStartFillsTheDesktopWithTheBuiltInsAndBlankCells() {
        val launcher = launch()
        val items = launcher.getDesktopAdapter().items

        // The desktop has 35 cells. Filtering out type 1 leaves the 7 built-in items, so the other
        // 28 have type 1, and the order of the built-ins is part of the assertion.
        assertEquals(35, items.size)
        assertEquals(listOf("My Documents", "This PC", "Recycle bin", "Go Premium", "Control Panel", "Group1", "Group2"),
            items.filter { it.type != 1 }.map { it.name })
        // With 7 columns, the 35 cells fill exactly 5 rows.
        assertEquals(7, (launcher.launcherBinding.recyclerView.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun theEulaIsAskedForOnTheFirstVisitUntilItIsAccepted() {
        val launcher = launch()
        // Waits 300 ms so that the dialog posted after start is showing.
        idle(300)
        val eula = ShadowDialog.getLatestDialog()
        assertTrue(eula.isShowing)

        eula.findViewById<View>(R.id.positiveBtn).performClick()
        // Accepting stores hasAcceptedEULA as true and closes the dialog.
        assertTrue(launcher.launcherSettings.getBoolean2("hasAcceptedEULA", false))
        assertFalse(eula.isShowing)
    }

    @Test
    fun tappingADesktopItemOpensIt() {
        val launcher = launch()
        launcher.cell("This PC").tap()
        // Lets the work posted by the tap run before the started activities are read.
        idle(400)

        assertTrue(launcher.started().any { it.component?.className == ThisPC::class.java.name })
    }

    @Test
    fun doubleTapOnAnEmptyCellOffersTheProVersionWhileUnpaidAndIsAllowedAgainASecondLater() {
        val launcher = launch()
        // An empty name picks the first cell whose name is empty.
        val blank = launcher.cell("")
        blank.doubleTap()

        assertTrue(launcher.started().any { it.component?.className == IAP::class.java.name })
        // The touch listener has no accessor, so it is read by reflection from View's private
        // mListenerInfo.
        val listenerInfo = ReflectionHelpers.getField<Any>(blank, "mListenerInfo")
        val listener = ReflectionHelpers.getField<ItemTouchListener>(listenerInfo, "mOnTouchListener")
        // Right after a double tap fires, the listener blocks another one, and 1100 ms later it
        // allows double taps again.
        assertFalse(listener.isDoubleTapAllowed)
        idle(1100)
        assertTrue(listener.isDoubleTapAllowed)
    }

    @Test
    fun swipingUpOnTheDesktopOpensTheStartMenuAtAllApps() {
        val launcher = launch()
        val down = SystemClock.uptimeMillis()
        val container = launcher.launcherBinding.desktopView
        // The finger moves up from y 300 to y 100 in two 100 px steps, 10 ms apart. The down time
        // stays the same throughout, so the three events form one gesture.
        container.touch(MotionEvent.ACTION_DOWN, down, 30f, 300f)
        idle(10)
        container.touch(MotionEvent.ACTION_MOVE, down, 30f, 200f)
        idle(10)
        container.touch(MotionEvent.ACTION_UP, down, 30f, 100f)
        idle()

        val intent = launcher.started().single { it.component?.className == StartMenuActivity::class.java.name }
        // The start menu is opened on page 1. The default of -1 would show up if the extra were
        // missing.
        assertEquals(1, intent.getIntExtra("page", -1))
    }

    @Test
    fun droppingAnIconOnAnotherCellSwapsThemAndSavesTheOrder() {
        val launcher = launch()
        val items = launcher.getDesktopAdapter().items
        val from = items.indexOfFirst { it.name == "This PC" }
        // The last blank cell is the drop target.
        val to = items.indexOfLast { it.type == 1 }
        val dragged = launcher.cell("This PC")
        // If the last blank cell has no laid-out holder, the last visible child is used instead.
        // toPosition is read from whichever view was chosen, so the assertion follows the view
        // actually dropped on.
        val target = launcher.launcherBinding.recyclerView.findViewHolderForAdapterPosition(to)?.itemView
            ?: launcher.launcherBinding.recyclerView.getChildAt(launcher.launcherBinding.recyclerView.childCount - 1)
        val toPosition = launcher.launcherBinding.recyclerView.getChildAdapterPosition(target)
        launcher.drop(dragged, target)

        val saved = DesktopItemStore(launcher).loadItems()
        // The swap puts This PC at the target's position and leaves a blank cell, type 1, where it
        // was.
        assertEquals("This PC", saved[toPosition].name)
        assertEquals(1, saved[from].type)
    }

    private fun Launcher.drop(dragged: View, target: View) {
        // The drop point is the target's top-left corner plus 10 dp across and 40 dp down, each
        // plus 2 px, given in content-layout coordinates. For example, at density 2 that is x + 22
        // and y + 82.
        val density = resources.displayMetrics.density
        // The dragged view is passed as the event's local state.
        fun drag(action: Int) = desktopDragListener.onDrag(launcherBinding.contentLayout,
            DragEventBuilder.newBuilder().setAction(action).setLocalState(dragged)
                .setX(target.x + 10 * density + 2).setY(target.y + 40 * density + 2).build())
        drag(DragEvent.ACTION_DRAG_LOCATION)
        drag(DragEvent.ACTION_DROP)
    }

    /** Puts a shortcut to this package on the desktop and shows it. */
    private fun Launcher.addShortcut(name: String, pkg: String) {
        // refreshDesktop makes the adapter show the newly added item. idle(100) lets the grid lay
        // out its cell, so cell() can find its holder.
        desktopHandler.addItem(LauncherItem(99, 3, name, pkg))
        refreshDesktop()
        idle(100)
    }

    @Test
    fun droppingAnAppOnAFolderMovesItIntoTheFolder() {
        val launcher = launch()
        launcher.addShortcut("Notes", "com.example.notes")
        launcher.drop(launcher.cell("Notes"), launcher.cell("Group1"))

        val saved = DesktopItemStore(launcher).loadItems()
        // The shortcut leaves the desktop, and its package is recorded in the folder's
        // packagesJsonData.
        assertTrue(saved.none { it.name == "Notes" })
        assertTrue(saved.single { it.name == "Group1" }.packagesJsonData.contains("com.example.notes"))
    }

    @Test
    fun longPressOnAShortcutWhoseAppIsGoneOffersToRemoveTheBrokenShortcuts() {
        val launcher = launch()
        // No package of this name is installed, so the new shortcut points at a missing app.
        launcher.addShortcut("Gone", "com.example.gone")
        launcher.cell("Gone").longPress()
        // Two confirmations follow. The first positive button leads to a second alert, and that
        // alert's positive button removes the broken shortcuts. The looper runs after each click
        // so that the next dialog is in place.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // The shortcut is gone from both the stored items and the live adapter.
        assertTrue(DesktopItemStore(launcher).loadItems().none { it.name == "Gone" })
        assertTrue(launcher.getDesktopAdapter().items.none { it.name == "Gone" })
    }
}
