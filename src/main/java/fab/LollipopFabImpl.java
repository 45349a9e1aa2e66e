/*
 * Shadow handling for a FloatingActionButton on API 21 and later, using the view's own elevation
 * and translationZ. On API 22 and up, j installs a StateListAnimator that sets these per view
 * state; on API 21 none is installed and i sets them directly. m is true exactly in the cases
 * where f does not zero the rect itself.
 */
package fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

@RequiresApi(21)
public final class LollipopFabImpl extends com.google.android.material.floatingactionbutton.d_2 {
    /**
     * Last animator this class installed; j builds a new one only while the view still holds it,
     * including the start when both are null.
     */
    @Nullable
    public StateListAnimator stateListAnimator;

    public LollipopFabImpl(FloatingActionButton view, FloatingActionButton.b_2 shadowDelegate) {
        super(view, shadowDelegate);
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public final float e() {
        return this.q.getElevation();
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public final void f(@NonNull Rect rect) {
        // The l flag behind the shadow delegate defers to the superclass; otherwise b with a
        // negative size gives an equal inset per side, and anything else none.
        if (((FloatingActionButton.b_2) this.r).this$0.l) {
            super.f(rect);
        } else if (this.b && this.q.getSizeDimension() < 0) {
            // E.g. a size dimension of -40 gives 20 on all four sides.
            int sizeDimension = (0 - this.q.getSizeDimension()) / 2;
            rect.set(sizeDimension, sizeDimension, sizeDimension, sizeDimension);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public final void g() {
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public final void h() {
        o();
        throw null;
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public final void i(int[] state) {
        if (Build.VERSION.SDK_INT == 21) {
            // Pressed wins over focused or hovered; a disabled button drops elevation and
            // translationZ to 0.
            if (this.q.isEnabled()) {
                this.q.setElevation(this.d);
                if (this.q.isPressed()) {
                    this.q.setTranslationZ(this.f);
                } else if (!this.q.isFocused() && !this.q.isHovered()) {
                    this.q.setTranslationZ(0.0f);
                } else {
                    this.q.setTranslationZ(this.e);
                }
            } else {
                this.q.setElevation(0.0f);
                this.q.setTranslationZ(0.0f);
            }
        }
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public final void j(float elevation, float translationZ, float pressedTranslationZ) {
        int sdkInt = Build.VERSION.SDK_INT;
        // API 21 gets no StateListAnimator, only a drawable state refresh; there i sets the
        // per-state values.
        if (sdkInt == 21) {
            this.q.refreshDrawableState();
        } else if (this.q.getStateListAnimator() == this.stateListAnimator) {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // States are matched in the order added and the first match wins, so C, with
            // pressedTranslationZ, is checked before D, E and F.
            stateListAnimator.addState(com.google.android.material.floatingactionbutton.d_2.C, createShadowAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(com.google.android.material.floatingactionbutton.d_2.D, createShadowAnimator(elevation, translationZ));
            stateListAnimator.addState(com.google.android.material.floatingactionbutton.d_2.E, createShadowAnimator(elevation, translationZ));
            stateListAnimator.addState(com.google.android.material.floatingactionbutton.d_2.F, createShadowAnimator(elevation, translationZ));
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            // For state G, elevation is set at once, then translationZ settles to 0 over 100 ms;
            // on API 22 to 24 an extra 100 ms step first holds the current translationZ.
            arrayList.add(ObjectAnimator.ofFloat(this.q, "elevation", elevation).setDuration(0L));
            if (sdkInt >= 22 && sdkInt <= 24) {
                FloatingActionButton floatingActionButton = this.q;
                arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, floatingActionButton.getTranslationZ()).setDuration(100L));
            }
            arrayList.add(ObjectAnimator.ofFloat(this.q, View.TRANSLATION_Z, 0.0f).setDuration(100L));
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(com.google.android.material.floatingactionbutton.d_2.x);
            stateListAnimator.addState(com.google.android.material.floatingactionbutton.d_2.G, animatorSet);
            stateListAnimator.addState(com.google.android.material.floatingactionbutton.d_2.H, createShadowAnimator(0.0f, 0.0f));
            // Stored before install so the next j call sees the view still uses it.
            this.stateListAnimator = stateListAnimator;
            this.q.setStateListAnimator(stateListAnimator);
        }
        if (m()) {
            o();
            throw null;
        }
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public final boolean m() {
        return ((FloatingActionButton.b_2) this.r).this$0.l || (this.b && this.q.getSizeDimension() < 0);
    }

    /**
     * Called by RotationPreDrawListener on a rotation change; empty here, so only the cached
     * rotation changes.
     */
    @Override // com.google.android.material.floatingactionbutton.d_2
    public final void n() {
    }

    @NonNull
    public final AnimatorSet createShadowAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this.q, "elevation", elevation).setDuration(0L)).with(ObjectAnimator.ofFloat(this.q, View.TRANSLATION_Z, translationZ).setDuration(100L));
        animatorSet.setInterpolator(com.google.android.material.floatingactionbutton.d_2.x);
        return animatorSet;
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public final void l() {
    }
}
