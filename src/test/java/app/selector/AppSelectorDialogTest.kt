/*
 * End-to-end test of New ▸ Shortcut. It installs two apps with TestApps, reloads the app list and
 * starts Launcher with the licence already accepted. It then long-presses a blank desktop cell,
 * walks through the New and Shortcut popups, and picks an app in AppSelectorDialog. The companion
 * swaps RxJava's io scheduler for trampoline before the class runs, so loads happen in place, and
 * resets the scheduler afterwards.
 */
package app.selector

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.launcher.TestApps
import app.launcher.storage.DesktopItemStore
import app.launcher.storage.LauncherSettings
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.launcher.Launcher
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Desktop menu New ▸ Shortcut: the app selector lists the installed apps and adds the picked one to the desktop. */
@RunWith(RobolectricTestRunner::class)
class AppSelectorDialogTest {
    companion object {
        @JvmStatic @BeforeClass
        fun runLoadsInPlace() { RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() } }

        @JvmStatic @AfterClass
        fun restoreSchedulers() = RxJavaPlugins.reset()
    }

    /**
     * Advancing the clock by one second lets delayed posts run, including the long-press callback
     * that a lone ACTION_DOWN schedules.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Walks the view tree depth first, yielding each parent before its children.
     */
    private fun View.descendants(): Sequence<View> =
        if (this is ViewGroup) sequenceOf(this) + (0 until childCount).asSequence().flatMap { getChildAt(it).descendants() } else sequenceOf(this)

    /**
     * Each menu step opens a new popup, so the row being looked for is always in the latest one.
     */
    private fun popupView(id: Int): View = shadowOf(TestApps.context as android.app.Application).latestPopupWindow!!.contentView.findViewById(id)

    @Test
    fun newShortcutPicksAnAppForTheDesktop() {
        TestApps.install("com.example.notes", "Notes")
        TestApps.install("com.example.mail", "Mail")
        TestApps.reloadApps()
        // Set before the activity is built, so the launcher starts with the licence already
        // accepted.
        LauncherSettings(TestApps.context).putBoolean2("hasAcceptedEULA", true)
        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        idle()

        // Long press on an empty desktop cell opens the desktop menu.
        val desktop = launcher.window.decorView.descendants().filterIsInstance<RecyclerView>().first { it.adapter === launcher.getDesktopAdapter() }
        // Type 1 marks a blank desktop cell.
        val blank = launcher.getDesktopAdapter().items.indexOfFirst { it.type == 1 }
        val cell = desktop.findViewHolderForAdapterPosition(blank)!!.itemView
        val now = SystemClock.uptimeMillis()
        // Only ACTION_DOWN is sent, with no UP, so the one-second idle turns it into a long press.
        cell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        idle()
        popupView(R.id.newContainer).performClick()
        idle()
        popupView(R.id.newShortcutContainer).performClick()
        idle()

        val selector = ShadowDialog.getLatestDialog() as AppSelectorDialog
        assertTrue(selector.isShowing)
        val apps = selector.binding.recyclerView
        // The apps were installed as Notes and then Mail but are listed by label, so Notes is at
        // position 1.
        assertEquals(listOf("Mail", "Notes"), selector.appSelectorAdapter.appItems.map { it.label })
        apps.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The click closes the dialog and stores a desktop item of type 3 for the Notes package.
        assertFalse(selector.isShowing)
        assertTrue(DesktopItemStore(TestApps.context).loadItems().any { it.packageName == "com.example.notes" && it.type == 3 })
    }
}
