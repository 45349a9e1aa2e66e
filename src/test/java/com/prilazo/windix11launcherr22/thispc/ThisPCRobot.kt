package com.prilazo.windix11launcherr22.thispc

import android.app.AppOpsManager
import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.pcview.PinnedItem
import com.prilazo.win11xlauncher.release.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

/**
 * Test driver for This PC: storage with room and access granted, file tasks run in line, and the
 * user's taps, double taps and long presses on the rows of the file list.
 */
object ThisPCRobot {

    val storage: File get() = Environment.getExternalStorageDirectory()

    fun prepare(grantAccess: Boolean = true) {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        storage.mkdirs()
        // Environment.isExternalStorageManager() reads the first external dir, then the app op.
        ShadowEnvironment.addExternalDir("storage")
        ShadowStatFs.registerStats(storage, 100_000, 100_000, 100_000)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            if (grantAccess) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
        )
    }

    /** A folder under external storage holding the given files ("d/" makes a folder). */
    fun folder(name: String, vararg entries: String): File {
        val dir = File(storage, name)
        dir.mkdirs()
        for (entry in entries) {
            val file = File(dir, entry)
            if (entry.endsWith("/")) file.mkdirs() else file.apply { parentFile!!.mkdirs() }.writeText(entry)
        }
        return dir
    }

    /** Opens This PC on a folder with the intent the Recycle Bin's quick-access rows send. */
    fun open(dir: File): ThisPC {
        val intent = Intent(RuntimeEnvironment.getApplication(), ThisPC::class.java)
            .putExtra("TYPE", "PATH")
            .putExtra("PCBaseItem", PinnedItem(dir.name, R.drawable.folder_yellow, dir.path))
        // The file manager becomes the back handler 500 ms after the views are built.
        return Robolectric.buildActivity(ThisPC::class.java, intent).setup().get().also { idle(600) }
    }

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until done() holds, for work a real thread posts back. */
    fun waitFor(done: () -> Boolean) {
        repeat(100) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** The names shown in the file list, in list order. */
    fun names(thisPC: ThisPC): List<String> {
        idle()
        val list = thisPC.fileManager
        return (0 until list.adapter!!.itemCount).map {
            list.scrollToPosition(it)
            idle()
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.name).text.toString()
        }
    }

    fun row(thisPC: ThisPC, name: String): View {
        val index = names(thisPC).indexOf(name)
        thisPC.fileManager.scrollToPosition(index)
        idle()
        return thisPC.fileManager.findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5f, 5f, 0))
    }

    fun tap(view: View) {
        touch(view, MotionEvent.ACTION_DOWN)
        touch(view, MotionEvent.ACTION_UP)
        idle(400)
    }

    fun doubleTap(view: View) {
        touch(view, MotionEvent.ACTION_DOWN)
        touch(view, MotionEvent.ACTION_UP)
        idle(50)
        touch(view, MotionEvent.ACTION_DOWN)
        touch(view, MotionEvent.ACTION_UP)
        idle(400)
    }

    fun longPress(view: View) {
        touch(view, MotionEvent.ACTION_DOWN)
        idle(1000)
        touch(view, MotionEvent.ACTION_UP)
        idle()
    }

    fun select(thisPC: ThisPC, vararg names: String) = names.forEach { tap(row(thisPC, it)) }

    /** Clicks an entry of the popup window shown last (context menu, sort menu, ...). */
    fun clickInPopup(id: Int) {
        val popup: PopupWindow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(id).performClick()
        idle()
    }

    /** Clicks a view of the dialog shown last. */
    fun clickInDialog(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        idle()
    }

    /** Confirms the alert dialog shown last (delete, restore). */
    fun confirm() {
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(Dialog.BUTTON_POSITIVE).performClick()
        idle()
    }
}
