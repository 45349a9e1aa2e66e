/*
 * Reacts to value changes in the grid-count dialog's number picker by storing the new value and
 * rebuilding the grid. invoke instead forwards to a_2.q.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.shawnlin.numberpicker.NumberPicker;

import app.ui2.GridCountDialog;
import kotlin.jvm.internal.Intrinsics;

public final class w0_2 implements p_2.a_2, NumberPicker.OnValueChangeListener {
    public final Object c;

    public w0_2(Object obj) {
        this.c = obj;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int value) {
        GridCountDialog gridCountDialog = (GridCountDialog) this.c;
        int defaultValue = GridCountDialog.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(gridCountDialog, "this$0");
        gridCountDialog.portraitVerticalCount = value;
        int portraitCount = gridCountDialog.portraitLandscapeCount;
        // The second argument is the product of both counts. For example, a new value of 5 with
        // portraitLandscapeCount 4 calls setupGrid(4, 20).
        gridCountDialog.setupGrid(portraitCount, value * portraitCount);
    }

    @Override
    public final void invoke(Object obj) {
        a_2.q((b_2.a_2) c, (b_2) obj);
    }
}
