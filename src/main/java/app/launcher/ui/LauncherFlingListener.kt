/*
 * Gesture listener for the launcher's swipes. A fling that is mostly vertical and exceeds 100 px
 * in distance and 100 px/s in speed vibrates, then calls handleSwipeBottom or handleSwipeTop.
 */
package app.launcher.ui

import android.view.GestureDetector
import android.view.MotionEvent
import app.accessibility.AppUtils
import com.prilazo.windix11launcherr22.launcher.Launcher

class LauncherFlingListener(val launcher: Launcher) :
    GestureDetector.SimpleOnGestureListener() {
    val swipeDistanceThreshold = 100
    val swipeVelocityThreshold = 100

    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        try {
            val diffY = e2.y - e1.y
            val diffX = e2.x - e1.x
            // Mostly horizontal flings over both thresholds are consumed with no action. Screen y
            // grows downward, so a fling from y 500 to y 300 gives diffY -200 and calls
            // handleSwipeTop.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > swipeDistanceThreshold && Math.abs(velocityX) > swipeVelocityThreshold) {
                    return true
                }
            } else if (Math.abs(diffY) > swipeDistanceThreshold && Math.abs(velocityY) > swipeVelocityThreshold) {
                AppUtils.vibrateDefault(launcher)
                if (diffY > 0) {
                    launcher.handleSwipeBottom()
                } else {
                    launcher.handleSwipeTop()
                }
                return true
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return false
    }
}
