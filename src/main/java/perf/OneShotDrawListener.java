/*
 * Runs a callback once, on the main thread, after the first draw of a view.
 */
package perf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import app.metrics.FirstDrawRunnable;

import java.util.concurrent.atomic.AtomicReference;

public final class OneShotDrawListener implements ViewTreeObserver.OnDrawListener {

    public final AtomicReference<View> viewRef;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable callback;

    public OneShotDrawListener(View view, FirstDrawRunnable callback) {
        this.viewRef = new AtomicReference<>(view);
        this.callback = callback;
    }

    @Override
    public final void onDraw() {
        // getAndSet(null) lets only the first onDraw see the view; later draws find null and do
        // nothing.
        View view = this.viewRef.getAndSet(null);
        if (view != null) {
            // Removal is deferred to a global-layout callback, and the callback is posted to the
            // front of the main queue.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new DrawListenerRemover(this, view));
            this.handler.postAtFrontOfQueue(this.callback);
        }
    }
}
