/*
 * Touch listener that returns false for every event, so the touch is never consumed and the view
 * handles it normally.
 */
package app.filemanager;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlocker implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = TaskProgressDialog.DEFAULT_TYPE;
        return false;
    }
}
