// Stand-in for the ads SDK's adapter loader singleton; b() does nothing.
package b.c.b.a.e.a;

import android.content.Context;

public final class oa {
    public static oa b_4;

    public void b(Context context, String appId) {
    }
}
