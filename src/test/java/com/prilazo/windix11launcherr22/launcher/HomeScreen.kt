package com.prilazo.windix11launcherr22.launcher

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Starts the Launcher and drives its desktop the way touches do. */
object HomeScreen {
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun launch(): Launcher = start().get()

    /** Lets time pass and draws the window once, as a display frame does (Robolectric draws none), so slides settle. */
    fun Launcher.frame(millis: Long) {
        idle(millis)
        window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        idle()
    }

    fun start(): ActivityController<Launcher> {
        Launcher.PopupManager.dismissAll()
        val controller = Robolectric.buildActivity(Launcher::class.java).setup()
        // lets the desktop grid lay out its cells
        idle(100)
        return controller
    }

    /** The laid-out cell of the first desktop item with this name ("" for a blank cell). */
    fun Launcher.cell(name: String): View {
        val position = getDesktopAdapter().items.indexOfFirst { it.name == name }
        return launcherBinding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun View.touch(action: Int, downTime: Long, x: Float = 5f, y: Float = 5f) {
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
        dispatchTouchEvent(event)
        event.recycle()
    }

    fun View.tap(): Long {
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, down)
        idle(50)
        touch(MotionEvent.ACTION_UP, down)
        return down
    }

    fun View.longPress() {
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, down)
        idle(1000)
        touch(MotionEvent.ACTION_UP, down)
        idle()
    }

    fun View.doubleTap() {
        tap()
        idle(100)
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, down)
        touch(MotionEvent.ACTION_UP, down)
        idle()
    }

    /** Every activity started from this one so far. */
    fun Launcher.started(): List<Intent> =
        generateSequence { shadowOf(this).nextStartedActivity }.toList()
}
