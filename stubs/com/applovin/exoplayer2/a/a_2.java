// Declares a library type that the library half of an app-owned merged class names (ExoPlayer inside AppLovin,
// Firebase internals); no served package has it. Only the members the code uses.
package com.applovin.exoplayer2.a;

public final class a_2 {
    public static void m(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void c0(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void p(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void I(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void q(b_2.a_2 eventTime, b_2 listener) {
    }
}
