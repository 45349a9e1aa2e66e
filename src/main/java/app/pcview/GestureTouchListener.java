/*
 * Forwards every touch event on its view to a shared GestureDetectorCompat and returns the
 * detector's result, so the view consumes an event only when the detector reports that it handled
 * it.
 */
package app.pcview;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import kotlin.jvm.internal.Intrinsics;

public final class GestureTouchListener implements View.OnTouchListener {

    public final GestureDetectorCompat detector;

    public GestureTouchListener(GestureDetectorCompat detector) {
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        GestureDetectorCompat detector = this.detector;
        Intrinsics.checkNotNullParameter(detector, "$mDetector");
        // A null event fails this check before the detector sees it.
        Intrinsics.checkNotNull(motionEvent);
        return detector.onTouchEvent(motionEvent);

    }
}
