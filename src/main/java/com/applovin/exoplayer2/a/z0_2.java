package com.applovin.exoplayer2.a;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.m.o_2;
import com.applovin.exoplayer2.v_2;

import java.io.IOException;

public final class z0_2 {
    public static void A(b_2 listener, b_2.a_2 eventInfo, v_2 format, @Nullable com.applovin.exoplayer2.c.h_2 evaluation) {
    }

    /**
     * B, R, b0 and g0 all take an Exception and ignore it. Nothing is thrown or rethrown.
     */
    public static void B(b_2 listener, b_2.a_2 eventInfo, Exception error) {
    }

    public static void C(b_2 listener, b_2.a_2 eventInfo, Object output, long time) {
    }

    public static void D(b_2 listener, b_2.a_2 eventInfo, String name) {
    }

    @Deprecated
    public static void E(b_2 listener, b_2.a_2 eventInfo, String name, long time) {
    }

    public static void F(b_2 listener, b_2.a_2 eventInfo, String name, long time, long duration) {
    }

    public static void G(b_2 listener, b_2.a_2 eventInfo, boolean flag) {
    }

    @Deprecated
    public static void H(b_2 listener, b_2.a_2 eventInfo, boolean flag, int value) {
    }

    /**
     * The only method here without a b_2.a_2 argument. It takes an an and a b_2.b_3 and still does
     * nothing.
     */
    public static void I(b_2 listener, an source, b_2.b_3 events) {
    }

    @Deprecated
    public static void J(b_2 listener, b_2.a_2 eventInfo) {
    }

    public static void K(b_2 listener, b_2.a_2 eventInfo, int value) {
    }

    public static void L(b_2 listener, b_2.a_2 eventInfo, int value, long time, long duration) {
    }

    @Deprecated
    public static void M(b_2 listener, b_2.a_2 eventInfo, int value, e_2 counters) {
    }

    /**
     * N, Z, f0 and s all take an e_2 counters object and ignore it.
     */
    public static void N(b_2 listener, b_2.a_2 eventInfo, e_2 counters) {
    }

    /**
     * O, a0 and v share this four-argument list, and none of them does anything.
     */
    public static void O(b_2 listener, b_2.a_2 eventInfo, j_2 loadInfo, m_2 loadData) {
    }

    @Deprecated
    public static void P(b_2 listener, b_2.a_2 eventInfo, v_2 format) {
    }

    /**
     * Same parameter list as A. Both are empty, so calling either has the same lack of effect.
     */
    public static void Q(b_2 listener, b_2.a_2 eventInfo, v_2 format, @Nullable com.applovin.exoplayer2.c.h_2 evaluation) {
    }

    public static void R(b_2 listener, b_2.a_2 eventInfo, Exception error) {
    }

    public static void S(b_2 listener, b_2.a_2 eventInfo, String name) {
    }

    @Deprecated
    public static void T(b_2 listener, b_2.a_2 eventInfo, String name, long time) {
    }

    public static void U(b_2 listener, b_2.a_2 eventInfo, String name, long time, long duration) {
    }

    public static void V(b_2 listener, b_2.a_2 eventInfo, boolean flag) {
    }

    public static void W(b_2 listener, b_2.a_2 eventInfo, boolean flag, int value) {
    }

    @Deprecated
    public static void X(b_2 listener, b_2.a_2 eventInfo) {
    }

    public static void Y(b_2 listener, b_2.a_2 eventInfo, int value) {
    }

    public static void Z(b_2 listener, b_2.a_2 eventInfo, e_2 counters) {
    }

    /**
     * This two-argument form is deprecated, as are J and X. i0, d0, l0, n0 and o0 take the same
     * arguments and are not.
     */
    @Deprecated
    public static void a(b_2 listener, b_2.a_2 eventInfo) {
    }

    public static void a0(b_2 listener, b_2.a_2 eventInfo, j_2 loadInfo, m_2 loadData) {
    }

    /**
     * The ratio has no range check, so negative or NaN values are accepted and ignored like any
     * other.
     */
    public static void b(b_2 listener, b_2.a_2 eventInfo, float ratio) {
    }

    public static void b0(b_2 listener, b_2.a_2 eventInfo, Exception error) {
    }

    public static void c(b_2 listener, b_2.a_2 eventInfo, int value) {
    }

    public static void c0(b_2 listener, b_2.a_2 eventInfo, boolean flag) {
    }

    public static void d(b_2 listener, b_2.a_2 eventInfo, int value, int second) {
    }

    public static void d0(b_2 listener, b_2.a_2 eventInfo) {
    }

    @Deprecated
    public static void e(b_2 listener, b_2.a_2 eventInfo, int value, int second, int third, float ratio) {
    }

    @Deprecated
    public static void e0(b_2 listener, b_2.a_2 eventInfo, int value) {
    }

    public static void f(b_2 listener, b_2.a_2 eventInfo, int value, long time) {
    }

    public static void f0(b_2 listener, b_2.a_2 eventInfo, e_2 counters) {
    }

    public static void g(b_2 listener, b_2.a_2 eventInfo, int value, long time, long duration) {
    }

    public static void g0(b_2 listener, b_2.a_2 eventInfo, Exception error) {
    }

    @Deprecated
    public static void h(b_2 listener, b_2.a_2 eventInfo, int value, e_2 counters) {
    }

    @Deprecated
    public static void h0(b_2 listener, b_2.a_2 eventInfo, boolean flag) {
    }

    @Deprecated
    public static void i(b_2 listener, b_2.a_2 eventInfo, int value, v_2 format) {
    }

    public static void i0(b_2 listener, b_2.a_2 eventInfo) {
    }

    @Deprecated
    public static void j(b_2 listener, b_2.a_2 eventInfo, int value, String name, long time) {
    }

    public static void j0(b_2 listener, b_2.a_2 eventInfo, int value) {
    }

    public static void k(b_2 listener, b_2.a_2 eventInfo, long time) {
    }

    public static void k0(b_2 listener, b_2.a_2 eventInfo, boolean flag) {
    }

    public static void l(b_2 listener, b_2.a_2 eventInfo, long time, int value) {
    }

    public static void l0(b_2 listener, b_2.a_2 eventInfo) {
    }

    public static void m(b_2 listener, b_2.a_2 eventInfo, @Nullable ab item, int value) {
    }

    public static void m0(b_2 listener, b_2.a_2 eventInfo, int value) {
    }

    public static void n(b_2 listener, b_2.a_2 eventInfo, ac data) {
    }

    public static void n0(b_2 listener, b_2.a_2 eventInfo) {
    }

    public static void o(b_2 listener, b_2.a_2 eventInfo, ak state) {
    }

    public static void o0(b_2 listener, b_2.a_2 eventInfo) {
    }

    public static void p(b_2 listener, b_2.a_2 eventInfo, am parameters) {
    }

    public static void q(b_2 listener, b_2.a_2 eventInfo, an.a_2 commands) {
    }

    /**
     * Both position objects and the int are accepted but never compared or stored.
     */
    public static void r(b_2 listener, b_2.a_2 eventInfo, an.e_2 oldPosition, an.e_2 newPosition, int value) {
    }

    public static void s(b_2 listener, b_2.a_2 eventInfo, e_2 counters) {
    }

    public static void t(b_2 listener, b_2.a_2 eventInfo, com.applovin.exoplayer2.g.a_2 data) {
    }

    public static void u(b_2 listener, b_2.a_2 eventInfo, ad groups, com.applovin.exoplayer2.j.h_2 selections) {
    }

    public static void v(b_2 listener, b_2.a_2 eventInfo, j_2 loadInfo, m_2 loadData) {
    }

    /**
     * Even though this receives an IOException, nothing is thrown. The error and the flag are
     * discarded.
     */
    public static void w(b_2 listener, b_2.a_2 eventInfo, j_2 loadInfo, m_2 loadData, IOException error, boolean flag) {
    }

    public static void x(b_2 listener, b_2.a_2 eventInfo, m_2 loadData) {
    }

    public static void y(b_2 listener, b_2.a_2 eventInfo, o_2 size) {
    }

    @Deprecated
    public static void z(b_2 listener, b_2.a_2 eventInfo, v_2 format) {
    }
}
