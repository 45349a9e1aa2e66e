// Declares a library type that the library half of an app-owned merged class names (ExoPlayer inside AppLovin,
// Firebase internals); no served package has it. Only the members the code uses.
package com.applovin.exoplayer2.l;

public final class m_2 {
    public int a() {
        return 0;
    }

    public int b(int index) {
        throw new IndexOutOfBoundsException();
    }
}
