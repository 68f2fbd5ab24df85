package b.c.b.a.b.l;

import android.util.Log;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Stand-in for a shrunk helper that merged several libraries' statics (list, string, logging and
 * null-check helpers); each member hands on to kotlin-stdlib or android.util.Log.
 */
public final class d {

    private static final String TAG = "Ads";

    private d() {
    }

    @SafeVarargs
    public static <T> List<T> D(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** The mask's bit 2 stands for the default ignoreCase. */
    public static String K(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    /** The mask's bit 1 stands for the default ignoreCase. */
    public static boolean R(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    public static void g2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void C2(String message) {
        Log.i(TAG, message);
    }

    public static void k2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void D0(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
