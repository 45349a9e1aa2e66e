/*
 * Passes each touch event on its view to the given GestureDetectorCompat and returns the
 * detector's result, so the event counts as consumed only when the detector handled it.
 */
package app.pcview;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import kotlin.jvm.internal.Intrinsics;

public final class GestureTouchListenerCopy implements View.OnTouchListener {

    public final GestureDetectorCompat detector;

    public GestureTouchListenerCopy(GestureDetectorCompat detector) {
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        GestureDetectorCompat detector = this.detector;

        Intrinsics.checkNotNullParameter(detector, "$mDetector");
        // A null event throws here, before it reaches the detector.
        Intrinsics.checkNotNull(motionEvent);
        return detector.onTouchEvent(motionEvent);
    }
}
