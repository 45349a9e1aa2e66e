package app.pcview

import android.view.MotionEvent

/**
 * What a list row does on a single tap, a double tap and a long press (called by GestureForwarder).
 */
interface ItemGestureListener {
    fun onSingleTap()
    fun onDoubleTap()
    fun onLongPress(event: MotionEvent?)
}
