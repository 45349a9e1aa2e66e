/*
 * The captured int code chooses how fromBundle rebuilds an object from a Bundle. The same instance
 * also creates extractor arrays and forwards to a_2.i0. The Uri-based a overload passes this
 * instance, the Uri and the map to b0_2.a.
 */
package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;

import java.util.Map;

public final class r_2 implements p_2.b_2, g_2.a_2, l_2 {
    public final int c;

    public r_2(int i) {
        this.c = i;
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.b.b_2.d();
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return b0_2.a(this, uri, map);
    }

    @Override
    public final g_2 fromBundle(Bundle bundle) {
        // Code 1 rebuilds through ac.b. Any other code, including 0, goes to i_2.b.
        switch (this.c) {
            case 1:
                return ac.b(bundle);
            default:
                return com.applovin.exoplayer2.j.i_2.b(bundle);
        }
    }

    @Override
    public final void invoke(Object obj, m_2 flags) {
        a_2.i0((b_2) obj, flags);
    }
}
