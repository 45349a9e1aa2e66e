package o9;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks and long comparison, under the name the Java listeners call.
 */
public class i_2 {
    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static int i(long a, long b) {
        return Intrinsics.compare(a, b);
    }

    public static void n(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
