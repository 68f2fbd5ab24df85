// Stand-in for the billing library's client. It answers as a device without a store: it is
// ready (a()) only in state 2 with a bound service (f), and nothing here ever sets those.
package b.a.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public final class d extends c_2 {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** Library version sent to the store's service. */
    public final String b_4 = "3.0.0";
    public final a0 d_3;
    public final Context e;
    /** The bound service; never set by the stand-in. */
    public Object f;
    public a_2 g;
    /**
     * Feature flags: subscriptions (h), subscription update (i), extra buy params (j),
     * acknowledge and buy intent API 9 (l).
     */
    public boolean h;
    public boolean i;
    public boolean j;
    public boolean l;
    /** Pending purchases enabled. */
    public boolean p;
    public ExecutorService q;
    public String r;
    public ResultReceiver s;

    public d(boolean enablePendingPurchases, Context context, k listener) {
        this.p = enablePendingPurchases;
        this.e = context.getApplicationContext();
        this.d_3 = new a0(this.e, listener);
        this.q = Executors.newSingleThreadExecutor();
    }

    @Override
    public boolean a() {
        return a == 2 && f != null;
    }

    /** Runs the task; onTimeout runs if it is not done in time. Null if it could not be run. */
    public Future<?> c(Callable<?> task, long timeout, final Runnable onTimeout) {
        if (q == null) {
            return null;
        }
        final Future<?> future;
        try {
            future = q.submit(task);
        } catch (RejectedExecutionException ex) {
            b.c.b.a.e.e.b_2.h("BillingClient", "Async task could not be run: " + ex);
            return null;
        }
        if (onTimeout != null) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!future.isDone()) {
                        future.cancel(true);
                        onTimeout.run();
                    }
                }
            }, timeout);
        }
        return future;
    }

    /** The result to report for the current connection state. */
    public g e() {
        return (a == 0 || a == 3) ? x.l : x.j;
    }

    /** Hands a result, with no purchases, to the purchases-updated listener. */
    public void b(g result) {
        d_3.b_4.a.a(result, null);
    }

    /**
     * The connection to the store's billing service. The stand-in cannot talk to such a service,
     * so if one ever connects it lets it go and reports billing as unavailable.
     */
    public final class a_2 implements ServiceConnection {
        public final Object a = new Object();
        /** Set once the connection has been ended. */
        public boolean b_4;
        public e c;

        public a_2(e listener, Object unused) {
            this.c = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The library's connection keeps the service and goes on to set up the client. This
            // one unbinds at once, clears g, sets a to 0 and reports x.c to c, unless b_4 is
            // already set.
            b.c.b.a.e.e.b_2.h("BillingClient", "Billing service connected but cannot be used.");
            d.this.e.unbindService(this);
            synchronized (a) {
                if (!b_4) {
                    d.this.g = null;
                    d.this.a = 0;
                    if (c != null) {
                        c.b(x.c);
                    }
                }
            }
        }

        /**
         * Does nothing here; the library drops the service, marks the client disconnected and
         * tells its listener.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Never reached: the service is let go as soon as it connects.
        }
    }
}
