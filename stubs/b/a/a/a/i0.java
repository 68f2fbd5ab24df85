// Stand-in for the billing library's acknowledge task. There is no store to ask, so it reports
// the service as disconnected on the main thread.
package b.a.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class i0 implements Callable<Void> {
    private final b_2 listener;

    public i0(d client, a_2 params, b_2 listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(x.l);
            }
        });
        return null;
    }
}
