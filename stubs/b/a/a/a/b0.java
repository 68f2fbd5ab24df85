// Stand-in for the billing library's purchases-updated broadcast receiver: holds the listener (a),
// whether it is registered (b_4) and its owning manager (c). No store sends it anything here.
package b.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class b0 extends BroadcastReceiver {
    public final k a;
    public boolean b_4;
    public final a0 c;

    public b0(a0 owner, k listener) {
        this.c = owner;
        this.a = listener;
    }

    /**
     * The body is empty here; the library's receiver passes the broadcast's result and purchases
     * to its listener.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
