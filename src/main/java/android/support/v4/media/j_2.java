package android.support.v4.media;

/**
 * App-side helpers left by the obfuscator: the analytics event table (an unboxed enum of codes 1 to 14,
 * whose event names stay hidden, so each code stands as its own name).
 */
public final class j_2 {
    private static final int[] EVENTS = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};

    private j_2() {
    }

    public static int[] _values() {
        return EVENTS.clone();
    }

    /** The key an event code is matched by. */
    public static int h(int event) {
        return event;
    }

    /** The event name sent for a code. */
    public static String d(int event) {
        return String.valueOf(event);
    }
}
