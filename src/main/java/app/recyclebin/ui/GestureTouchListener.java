/*
 * Passes every touch on its view into one GestureDetectorCompat and returns whether the detector
 * handled it, which decides whether the view consumes the touch.
 */
package app.recyclebin.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import kotlin.jvm.internal.Intrinsics;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetectorCompat detector;

    public GestureTouchListener(GestureDetectorCompat gestureDetectorCompat) {
        detector = gestureDetectorCompat;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetectorCompat gestureDetectorCompat = detector;
        // Both checks throw rather than call the detector with a null detector or a null event.
        Intrinsics.checkNotNullParameter(gestureDetectorCompat, "$mDetector");
        Intrinsics.checkNotNull(motionEvent);
        return gestureDetectorCompat.onTouchEvent(motionEvent);
    }
}
