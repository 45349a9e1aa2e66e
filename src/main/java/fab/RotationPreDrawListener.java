/*
 * Before each draw, compares the button's rotation with the cached j and, on a change, stores it
 * and calls n; returning true lets the draw proceed.
 */
package fab;

import android.view.ViewTreeObserver;

public final class RotationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final com.google.android.material.floatingactionbutton.d_2 fab;

    public RotationPreDrawListener(com.google.android.material.floatingactionbutton.d_2 impl) {
        this.fab = impl;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        com.google.android.material.floatingactionbutton.d_2 impl = this.fab;
        float rotation = impl.q.getRotation();
        if (impl.j != rotation) {
            impl.j = rotation;
            impl.n();
        }
        return true;
    }
}
