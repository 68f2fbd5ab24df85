// Stand-in for the billing library's buy intent task for a subscription update. There is no store
// to ask, so the response bundle it returns carries the service-disconnected code and message.
package b.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class o implements Callable<Bundle> {
    public o(d client, f params, l sku) {
    }

    @Override
    public Bundle call() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", x.l.a);
        response.putString("DEBUG_MESSAGE", x.l.b);
        return response;
    }
}
