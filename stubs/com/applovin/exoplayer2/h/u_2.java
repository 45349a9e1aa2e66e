// Declares a library type that the library half of an app-owned merged class names (ExoPlayer inside AppLovin,
// Firebase internals); no served package has it. Only the members the code uses.
package com.applovin.exoplayer2.h;

public final class u_2 {
    public static final class a_2 {
        public static s_2 b(com.applovin.exoplayer2.e.l_2 extractorsFactory) {
            return new s_2();
        }
    }
}
