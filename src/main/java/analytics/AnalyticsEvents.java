package analytics;

/**
 * The analytics event table that AnalyticsLogger.sendEvent looks codes up in: an unboxed enum of codes
 * 1 to 14, whose event names stay hidden, so each code stands as its own name.
 */
public final class AnalyticsEvents {
    private static final int[] EVENTS = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};

    private AnalyticsEvents() {
    }

    public static int[] values() {
        return EVENTS.clone();
    }

    /** The key an event code is matched by. */
    public static int key(int event) {
        return event;
    }

    /** The event name sent for a code. */
    public static String eventName(int event) {
        return String.valueOf(event);
    }
}
