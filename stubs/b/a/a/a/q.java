// Stand-in for the billing library's purchases query task. There is no store to ask, so it
// returns the service-disconnected result and no purchases.
package b.a.a.a;

import java.util.concurrent.Callable;

public final class q implements Callable<j.a_2> {
    public q(d client, String skuType) {
    }

    @Override
    public j.a_2 call() {
        return new j.a_2(x.l, null);
    }
}
