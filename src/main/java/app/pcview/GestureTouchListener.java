package app.pcview;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import app.util.checks.i_2;

/**
 * Hands every touch on the view to the gesture detector and returns its answer, which tells the
 * view whether the event was consumed.
 */
public final class GestureTouchListener implements View.OnTouchListener {

    public final GestureDetectorCompat detector;

    public GestureTouchListener(GestureDetectorCompat detector) {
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
