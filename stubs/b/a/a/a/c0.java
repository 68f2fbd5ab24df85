// Stand-in for the billing library's SKU details query task. There is no store to ask, so it
// reports the service as disconnected, with no details, on the main thread.
package b.a.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Callable;

public final class c0 implements Callable<Void> {
    private final m listener;

    public c0(d client, String skuType, List<String> skus, Object unused, m listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        // Always reports x.l with null details; the library asks the billing service.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(x.l, null);
            }
        });
        return null;
    }
}
