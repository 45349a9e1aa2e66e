package com.bumptech.glide;

/**
 * App-side helpers left by the obfuscator for unboxed enums (not Glide code): an enum value is stored as
 * its ordinal + 1.
 */
public final class j_2 {
    private j_2() {
    }

    /** The ordinal of an unboxed enum value. */
    public static int b(int value) {
        return value - 1;
    }

    /** The values 1..count of an unboxed enum with count entries. */
    public static int[] c(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
