// Stand-in for the billing library's broadcast manager: the context (a) the receiver (b_4) is
// registered with; a() unregisters it.
package b.a.a.a;

import android.content.Context;

public final class a0 {
    public final Context a;
    public final b0 b_4;

    public a0(Context context, k listener) {
        this.a = context;
        this.b_4 = new b0(this, listener);
    }

    public void a() {
        if (b_4.b_4) {
            a.unregisterReceiver(b_4);
            b_4.b_4 = false;
        }
    }
}
