package c.h.c;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for Kotlin's Intrinsics under the shrunk name the code calls; each member hands on to
 * kotlin.jvm.internal.Intrinsics from the served kotlin-stdlib.
 */
public final class f {

    private f() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void i(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
