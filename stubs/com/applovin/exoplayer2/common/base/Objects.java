// Declares a library type that the library half of an app-owned merged class names (ExoPlayer inside AppLovin,
// Firebase internals); no served package has it. Only the members the code uses.
package com.applovin.exoplayer2.common.base;

public final class Objects {
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static int hashCode(Object... values) {
        return java.util.Arrays.hashCode(values);
    }
}
