/*
 * Static helpers: index and range checks that throw with formatted messages, attaching suppressed
 * exceptions, fading a color's alpha, and a holder for one or many elements. The shared INSTANCE
 * also serves as a ValueSupplier that returns the sdkCount of FlagSource's current value. The
 * static instance field is a shared slot for an AppComponent.
 */
package appupdate;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import checks.NullChecks;

import flags.FlagSource;

import format.LenientFormatter;

import lists.ListNode;

import platform.PlatformSupport;

import suppliers.SupplierRegistry;
import suppliers.ValueSupplier;

public class Preconditions implements ValueSupplier {

    public static final Preconditions INSTANCE = new Preconditions();

    public static AppComponent instance;

    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        NullChecks.checkParameterNotNull(throwable, "<this>");
        NullChecks.checkParameterNotNull(exception, "exception");
        // Throwable.addSuppressed throws IllegalArgumentException when a throwable would suppress
        // itself, so that case is skipped.
        if (throwable != exception) {
            PlatformSupport.IMPLEMENTATIONS.addSuppressed(throwable, exception);
        }
    }

    // Returns the color with its alpha scaled to 30%.
    public static final int fadeColor(int color) {
        // Color.alpha is 0 to 255, so the scaled value is 0 to 76.5; alpha 255 gives 76.5, which
        // rounds to 77.
        float alpha = 0.3F * Color.alpha(color);
        if (Float.isNaN(alpha)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Keeps the low 24 RGB bits and puts the rounded alpha into the top byte.
        return color & 0xffffff | Math.round(alpha) << 24;
    }

    // Holds a single element as itself and several elements as an ArrayList.
    public static final Object appendElement(Object current, ListNode node) {
        // With no holder yet, the node itself becomes the stored value, and no list is allocated.
        if (current == null) {
            current = node;
        } else if (current instanceof ArrayList) {
            ((ArrayList) current).add(node);
        } else {
            // A second element turns the single value into a list with room for four, keeping the
            // older element first.
            ArrayList list = new ArrayList<>(4);
            list.add(current);
            list.add(node);
            current = list;
        }
        return current;
    }

    /**
     * Valid element indexes run from 0 to size - 1. For example, index 5 with size 5 throws "index
     * (5) must be less than size (5)". A negative index is reported first. A negative size with a
     * non-negative index throws IllegalArgumentException instead.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String message;
            if (index < 0) {
                message = LenientFormatter.format("%s (%s) must not be negative", "index", index);
            } else if (size < 0) {
                StringBuilder length = new StringBuilder(26);
                length.append("negative size: ");
                length.append(size);
                throw new IllegalArgumentException(length.toString());
            } else {
                message = LenientFormatter.format("%s (%s) must be less than size (%s)", "index", index, size);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Position indexes may equal size, so 5 passes for size 5 while 6 throws.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
        }
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // Reports the start index first if it lies outside 0 to size, then the end index, and
            // only otherwise the inverted range. For example, start 3, end 2, size 5 gives "end
            // index (2) must not be less than start index (3)".
            throw new IndexOutOfBoundsException(start >= 0 && start <= size ? (end >= 0 && end <= size) ? LenientFormatter.format("end index (%s) must not be less than start index (%s)", end,  start) : badPositionIndex(end, size, "end index") : badPositionIndex(start, size, "start index"));
        }
    }

    /**
     * A negative index is described first; otherwise a negative size throws
     * IllegalArgumentException instead of returning message text.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index >= 0) {
            if (size < 0) {
                StringBuilder length = new StringBuilder(26);
                length.append("negative size: ");
                length.append(size);
                throw new IllegalArgumentException(length.toString());
            }
            return LenientFormatter.format("%s (%s) must not be greater than size (%s)", desc,  index, size);
        }
        return LenientFormatter.format("%s (%s) must not be negative", desc,  index);
    }

    @Override
    public Object getSdkCount() {
        List list = SupplierRegistry.SUPPLIERS;
        return FlagSource.INSTANCE.get().sdkCount();
    }
}
