package app.pcview;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import app.util.checks.i_2;

/**
 * Does the same as GestureTouchListener: each touch goes to the detector, and its result says
 * whether the event was consumed.
 */
public final class GestureTouchListenerCopy implements View.OnTouchListener {

    public final GestureDetectorCompat detector;

    public GestureTouchListenerCopy(GestureDetectorCompat detector) {
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        GestureDetectorCompat detector = this.detector;

        i_2.f(detector, "$mDetector");
        i_2.c(motionEvent);
        return detector.onTouchEvent(motionEvent);
    }
}
