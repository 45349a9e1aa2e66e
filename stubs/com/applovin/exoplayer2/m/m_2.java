// Declares a library type that the library half of an app-owned merged class names (ExoPlayer inside AppLovin,
// Firebase internals); no served package has it. Only the members the code uses.
package com.applovin.exoplayer2.m;

public final class m_2 {
    public interface b_2 {
        interface a_2 {
            void onDefaultDisplayChanged(android.view.Display display);
        }
    }

    public static void a(m_2 helper, android.view.Display display) {
    }
}
