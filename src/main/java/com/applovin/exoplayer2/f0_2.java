package com.applovin.exoplayer2;

/**
 * App-side helper left by the obfuscator for AnalyticsLogger.sendMappedEvent: the key and the (hidden)
 * name of an entry of the second event table, where each code stands as its own name.
 */
public final class f0_2 {
    private f0_2() {
    }

    public static int c(int event) {
        return event;
    }

    public static String b(int event) {
        return String.valueOf(event);
    }
}
