/*
 * Two-way lookup between three d_2 priorities and the ints 0 to 2, e.g. b(2) returns HIGHEST and
 * a(VERY_LOW) returns 1.
 */
package v0;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import i0.d_2;

import java.util.HashMap;

public final class a_2 {
    public static SparseArray<d_2> a = new SparseArray<>();
    public static HashMap<d_2, Integer> b;

    static {
        b = new HashMap<>();
        b.put(d_2.DEFAULT, 0);
        b.put(d_2.VERY_LOW, 1);
        b.put(d_2.HIGHEST, 2);
        // The SparseArray is filled from the map, keeping both directions in step.
        for (d_2 priority : b.keySet()) {
            a.append(b.get(priority).intValue(), priority);
        }
    }

    public static int a(@NonNull d_2 priority) {
        Integer integer = b.get(priority);
        if (integer == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return integer;
    }

    @NonNull
    public static d_2 b(int value) {
        // Ints outside 0 to 2 have no entry and throw, e.g. b(3).
        d_2 priority = a.get(value);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }
}
