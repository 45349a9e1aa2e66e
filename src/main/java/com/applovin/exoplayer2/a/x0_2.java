/*
 * Forwards to one of two a_2 handlers chosen by kind. Kind 0 sends the payload as an Exception to
 * a_2.T, and any other kind sends it as a String to a_2.c.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

import java.io.Serializable;

public final class x0_2 implements p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    /**
     * The payload's runtime type must match kind, or the cast in invoke throws ClassCastException.
     */
    public final Serializable e;

    public x0_2(b_2.a_2 eventInfo, Serializable payload, int kind) {
        this.c = kind;
        this.d = eventInfo;
        this.e = payload;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.T(this.d, (Exception) this.e, (b_2) obj);
                return;
            default:
                a_2.c(this.d, (String) this.e, (b_2) obj);
                return;
        }
    }
}
