// Declares a library type that the library half of an app-owned merged class names (ExoPlayer inside AppLovin,
// Firebase internals); no served package has it. Only the members the code uses.
package com.applovin.exoplayer2.c;

public final class e_2 {
}
