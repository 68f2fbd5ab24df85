// Stand-in for the ads SDK's settings manager singleton: holds the lock, the request
// configuration, the init flag and a do-nothing service.
package b.c.b.a.e.a;

import android.content.Context;

import b.c.b.a.a.o;
import b.c.b.a.c.b_2;

import java.util.ArrayList;

public final class kk2 {
    private static kk2 instance;

    public final Object a_5 = new Object();
    public bj2 b_4;
    public boolean c;
    public o e = new o(-1, -1, null, new ArrayList<>(), null);
    public lk2 f;

    public static synchronized kk2 c() {
        if (instance == null) {
            instance = new kk2();
        }
        return instance;
    }

    /** Creates the service; every call on it does nothing. */
    public void b(Context context) {
        if (b_4 == null) {
            b_4 = new bj2() {
                @Override
                public void a7(dl2 configuration) {
                }

                @Override
                public void a2(ta listener) {
                }

                @Override
                public void E0() {
                }

                @Override
                public void s7(String appId, b_2<?> wrappedInitializer) {
                }
            };
        }
    }

    /** The stand-in's version string. */
    public String a() {
        return "0.0.0";
    }
}
