/*
 * Gives Java listeners the Kotlin runtime's null and equality checks in one class. Each method
 * passes its arguments straight to Intrinsics, so a failure raises Kotlin's usual exception type
 * and message.
 */
package app.util.checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks under the name the Java listeners call; each hands on to Intrinsics.
 */
public final class RuntimeChecks {
    /**
     * Two nulls are equal; otherwise the result comes from the first argument's equals.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
