// Stand-in for the ads SDK's object-wrapper interface, with a_3.L1 turning a binder into one.
package b.c.b.a.c;

import android.os.IBinder;

public interface a_2 {
    class a_3 {
        public static a_2 L1(IBinder binder) {
            return binder == null ? null : new b_2<>(binder);
        }
    }
}
