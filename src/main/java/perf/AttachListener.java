/*
 * Defers adding a one-shot draw listener until its view is attached to a window, then unregisters
 * itself.
 */
package perf;

import android.view.View;

public final class AttachListener implements View.OnAttachStateChangeListener {

    public final OneShotDrawListener drawListener;

    @Override
    public final void onViewAttachedToWindow(View view) {
        view.getViewTreeObserver().addOnDrawListener(this.drawListener);
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // A detach that comes first only unregisters this listener, so the draw listener is never
        // added for that view.
        view.removeOnAttachStateChangeListener(this);
    }

    public AttachListener(OneShotDrawListener listener) {
        this.drawListener = listener;
    }
}
