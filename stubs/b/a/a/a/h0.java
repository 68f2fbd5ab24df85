// Stand-in for the billing library's consume task. There is no store to ask, so it reports the
// service as disconnected, with the token from the params, on the main thread.
package b.a.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class h0 implements Callable<Void> {
    private final h params;
    private final i listener;

    public h0(d client, h params, i listener) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(x.l, params.a);
            }
        });
        return null;
    }
}
