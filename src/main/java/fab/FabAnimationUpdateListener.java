/*
 * Drives each frame of a floating action button animation from a ValueAnimator, using the animated
 * value as progress. Alpha goes through e2.a_2.a with the 0 to 0.2 range, both scales move
 * linearly toward one shared end scale, and a value built from the start and end radius is stored
 * in the impl's k and passed with the shared matrix to its a method. That same matrix is then set
 * as the button's image matrix.
 */
package fab;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

public final class FabAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final com.google.android.material.floatingactionbutton.d_2 fab;
    public final float startAlpha;

    public final float endAlpha;

    public final float startScaleX;

    public final float endScale;

    public final float startScaleY;

    public final float startRadius;

    public final float endRadius;

    public final Matrix matrix;

    public FabAnimationUpdateListener(com.google.android.material.floatingactionbutton.d_2 impl, float startAlpha, float endAlpha, float startScaleX, float endScale, float startScaleY, float startRadius, float endRadius, Matrix matrix) {
        this.fab = impl;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.startScaleX = startScaleX;
        this.endScale = endScale;
        this.startScaleY = startScaleY;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
        this.matrix = matrix;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws.
        float fraction = ((Float) animation.getAnimatedValue()).floatValue();
        this.fab.q.setAlpha(e2.a_2.a(this.startAlpha, this.endAlpha, 0.0f, 0.2f, fraction));
        // E.g. startScaleX 0.5, endScale 1 and progress 0.4 give 0.5 + 0.5 × 0.4 = 0.7.
        this.fab.q.setScaleX(((this.endScale - this.startScaleX) * fraction) + this.startScaleX);
        this.fab.q.setScaleY(((this.endScale - this.startScaleY) * fraction) + this.startScaleY);
        com.google.android.material.floatingactionbutton.d_2 impl = this.fab;
        float startRadius = this.startRadius;
        impl.k = androidx.appcompat.graphics.drawable.a_2.b(this.endRadius, startRadius, fraction, startRadius);
        this.fab.a(androidx.appcompat.graphics.drawable.a_2.b(this.endRadius, this.startRadius, fraction, this.startRadius), this.matrix);
        this.fab.q.setImageMatrix(this.matrix);
    }
}
