/*
 * Forwards each touch event to the gesture detector held in target, with kind choosing the
 * detector type. It returns the detector's result, so the view treats the touch as consumed only
 * when the detector reports handling it.
 */
package app.recyclebin.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import kotlin.jvm.internal.Intrinsics;

public final class GestureDetectorTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public GestureDetectorTouchListener(Object invocation, int kind) {
        this.kind = kind;
        this.target = invocation;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // kind 0 expects a GestureDetectorCompat and any other value expects a plain
        // GestureDetector. A target of the wrong type fails the cast with ClassCastException.
        switch (kind) {
            case 0:
                GestureDetectorCompat gestureDetectorCompat = (GestureDetectorCompat) target;
                Intrinsics.checkNotNullParameter(gestureDetectorCompat, "$mDetector");
                // Throws before the detector sees the event if a null event is delivered.
                Intrinsics.checkNotNull(motionEvent);
                return gestureDetectorCompat.onTouchEvent(motionEvent);
            default:
                GestureDetector gestureDetector = (GestureDetector) target;
                Intrinsics.checkNotNullParameter(gestureDetector, "$gestureDetector");
                Intrinsics.checkNotNull(motionEvent);
                return gestureDetector.onTouchEvent(motionEvent);
        }
    }
}
