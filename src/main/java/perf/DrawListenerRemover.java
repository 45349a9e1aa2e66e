/*
 * Unregisters a OneShotDrawListener from its view on the next global layout pass, so the removal
 * happens outside the draw callback, where removing a draw listener is not allowed.
 */
package perf;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawListenerRemover implements ViewTreeObserver.OnGlobalLayoutListener {

    public final OneShotDrawListener drawListener;
    public final View view;

    @Override
    public final void onGlobalLayout() {
        OneShotDrawListener listener = this.drawListener;
        View view = this.view;
        view.getViewTreeObserver().removeOnDrawListener(listener);
    }

    public DrawListenerRemover(OneShotDrawListener listener, View view) {
        this.drawListener = listener;
        this.view = view;
    }
}
