// Stand-in for the billing library's buy intent task (with extra params). There is no store
// to ask, so the response bundle it returns carries the service-disconnected code and message.
package b.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class p implements Callable<Bundle> {
    public p(d client, int apiVersion, l sku, String skuType, f params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", x.l.a);
        response.putString("DEBUG_MESSAGE", x.l.b);
        return response;
    }
}
