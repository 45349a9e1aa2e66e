// Declares a library type that the library half of an app-owned merged class names (ExoPlayer inside AppLovin,
// Firebase internals); no served package has it. Only the members the code uses.
package com.applovin.exoplayer2.c;

public class i_2 {
    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
