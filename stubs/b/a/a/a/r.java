// Stand-in for the billing library's plain buy intent task. There is no store
// to ask, so the response bundle it returns carries the service-disconnected code and message.
package b.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class r implements Callable<Bundle> {
    public r(d client, l sku, String skuType) {
    }

    @Override
    public Bundle call() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", x.l.a);
        response.putString("DEBUG_MESSAGE", x.l.b);
        return response;
    }
}
