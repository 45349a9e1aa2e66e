// Declares a library type that the library half of an app-owned merged class names (ExoPlayer inside AppLovin,
// Firebase internals); no served package has it. Only the members the code uses.
package com.google.firebase.remoteconfig.internal;

public final class a_2 {
    public static int[] j = new int[0];

    public static final class a_3 {
    }
}
