/*
 * Holds a captured object and an int, and uses them either as an accessibility action that moves a
 * side sheet to the requested state or as a forwarder to a_2.Z. perform passes the state straight
 * to the behavior when it holds no sheet view. If the view's parent has a layout pending and the
 * view is attached, it posts the change to run after that layout. Otherwise it applies the change
 * at once.
 */
package com.applovin.exoplayer2.a;

import android.support.v4.media.j_2;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.material.sidesheet.SideSheetBehavior;

import format.StringConcat;

import java.lang.ref.Reference;

import sheet.SheetStateRunnable;

public final class q0_2 implements p_2.a_2, AccessibilityViewCommand {
    public final Object d;
    public final int c;

    public q0_2(Object obj, int i) {
        this.d = obj;
        this.c = i;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        SideSheetBehavior behavior = (SideSheetBehavior) this.d;
        int state = this.c;
        behavior.getClass();
        // States 1 and 2, which the error text names DRAGGING and SETTLING, are rejected with
        // IllegalArgumentException. Every other state is applied.
        if (state != 1 && state != 2) {
            Reference reference = behavior.n;
            // With no view reference, or one that has been cleared, the state goes directly to
            // behavior.b without touching any view.
            if (reference == null || reference.get() == null) {
                behavior.b(state);
                return true;
            }
            View sheetView = (View) behavior.n.get();
            SheetStateRunnable runnable = new SheetStateRunnable(behavior, state);
            ViewParent parent = sheetView.getParent();
            // wait for a pending layout before changing the state
            if (parent != null && parent.isLayoutRequested() && ViewCompat.isAttachedToWindow(sheetView)) {
                sheetView.post(runnable);
                return true;
            }
            // With no parent, no pending layout or a detached view, the runnable runs
            // synchronously on the calling thread.
            runnable.run();
            return true;
        }
        throw new IllegalArgumentException(StringConcat.concat(j_2.e("STATE_"), state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
    }

    @Override
    public final void invoke(Object obj) {
        a_2.Z((b_2.a_2) d, c, (b_2) obj);
    }
}
