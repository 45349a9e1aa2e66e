/*
 * Runs a callback once on the main thread just before a view's first draw.
 */
package perf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import app.metrics.PreDrawRunnable;

import java.util.concurrent.atomic.AtomicReference;

public final class PreDrawOneShotListener implements ViewTreeObserver.OnPreDrawListener {

    public final AtomicReference<View> viewRef;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable callback;

    public PreDrawOneShotListener(View view, PreDrawRunnable callback) {
        this.viewRef = new AtomicReference<>(view);
        this.callback = callback;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.viewRef.getAndSet(null);
        if (view == null) {
            return true;
        }
        // Unlike the draw variant, this listener removes itself directly inside onPreDraw; the
        // callback goes to the back of the main queue via post.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        this.handler.post(this.callback);
        // Returning true lets every draw go ahead, including the one that fired the callback.
        return true;
    }
}
