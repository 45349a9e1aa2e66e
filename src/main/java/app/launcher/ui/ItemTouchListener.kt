/*
 * Turns raw touches on one launcher item into click, long-press and double-tap callbacks. onTouch
 * passes every event to a GestureDetector built with this object as its listener, and the detector
 * calls back into these overrides. The overrides forward to the LauncherItemClickListener with the
 * item's position, view and data.
 */
package app.launcher.ui

import android.annotation.SuppressLint
import android.os.Handler
import android.view.DragEvent
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.model.LauncherItem
import com.prilazo.windix11launcherr22.launcher.Launcher

@SuppressLint("LongLogTag")
class ItemTouchListener(
    context: Launcher,
    callback: LauncherItemClickHandler,
    val mView: View, val mPos: Int, val mItem: LauncherItem
) :
    View.OnTouchListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener,
    View.OnDragListener {
    val mCallback: LauncherItemClickListener = callback
    /**
     * Kept true, so a click is reported from onSingleTapConfirmed, which fires only after the
     * double-tap timeout rules out a second tap, and never from onSingleTapUp.
     */
    val TAP_CONFIRM_ENABLED = true
    val detector: GestureDetector = GestureDetector(context, this)
    val handler: Handler = Handler()
    var isDoubleTapAllowed: Boolean = true

    override fun onDown(e: MotionEvent): Boolean {
        return false;
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if(!TAP_CONFIRM_ENABLED){
            mCallback.onItemClick(mPos, mView, mItem)
        }
        return false
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false;
    }

    override fun onLongPress(e: MotionEvent) {
        mCallback.onItemLongClick(mPos, e, mView, mItem)
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if(TAP_CONFIRM_ENABLED){
            mCallback.onItemClick(mPos, mView, mItem)
        }
        return false
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        // onDoubleTapEvent fires for each event inside the second tap, and this flag lets only the
        // first of them reach the callback. It stays false here; a TaskRunnable for this listener
        // is posted one second later.
        if(isDoubleTapAllowed) {
            mCallback.onItemDoubleTap(mPos, mItem)
            isDoubleTapAllowed = false
            handler.postDelayed(TaskRunnable(this, 0), 1000)
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        detector.onTouchEvent(event!!);
        // Consuming every touch keeps the view receiving the whole gesture.
        return true;
    }

    override fun onDrag(p0: View?, p1: DragEvent?): Boolean {
        return false
    }
}
