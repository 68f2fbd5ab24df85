// Stand-in for the billing library's log and bundle helper: reads the response code and debug
// message from a service response bundle and writes billing log lines.
package b.c.b.a.e.e;

import android.os.Bundle;
import android.util.Log;

public final class b_2 {
    private b_2() {
    }

    /** The response code in "RESPONSE_CODE"; 0 (OK) when absent. */
    public static int a(Bundle bundle, String tag) {
        return bundle.getInt("RESPONSE_CODE", 0);
    }

    /** The debug message in "DEBUG_MESSAGE"; empty when absent. */
    public static String g(Bundle bundle, String tag) {
        return bundle.getString("DEBUG_MESSAGE", "");
    }

    public static void e(String tag, String message) {
        Log.i(tag, message);
    }

    public static void h(String tag, String message) {
        Log.w(tag, message);
    }
}
