// Stand-in for the ads SDK's flag registry: a() does nothing and v2 is the
// "initialization functionality available" flag, on by default.
package b.c.b.a.e.a;

import android.content.Context;

public final class s {
    public static final i<Boolean> v2 = new i<>(true);

    public static void a(Context context) {
    }
}
