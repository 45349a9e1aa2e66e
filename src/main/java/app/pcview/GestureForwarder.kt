package app.pcview

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Adapts GestureDetector callbacks to an ItemGestureListener.
 */
@SuppressLint("LongLogTag")
class GestureForwarder(
    val handler: ItemGestureListener
) : GestureDetector.SimpleOnGestureListener() {


    /**
     * Returning true claims the gesture. Without it GestureDetector gets no further events, and no
     * taps or long presses are reported.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    /**
     * This fires once per double tap, unlike onDoubleTapEvent, which also fires for the moves and up
     * of the second tap.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        handler.onDoubleTap()
        return super.onDoubleTap(e)
    }

    override fun onLongPress(e: MotionEvent) {
        handler.onLongPress(e)
        super.onLongPress(e)

    }

    /**
     * This fires only after a double tap has been ruled out, so a double tap never also toggles
     * selection.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        handler.onSingleTap()
        return super.onSingleTapConfirmed(e)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return super.onSingleTapUp(e)
    }

}
