package app.util;

/**
 * Helpers for unboxed enums (an enum value stored as its ordinal + 1).
 */
public final class UnboxedEnums {
    private UnboxedEnums() {
    }

    /** The ordinal of an unboxed enum value. */
    public static int ordinal(int value) {
        return value - 1;
    }

    /** The values 1..count of an unboxed enum with count entries. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
