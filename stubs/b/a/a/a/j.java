// Stand-in for the billing library's purchase record: the purchase JSON text (a) and its parsed
// form (c). The stand-in makes none itself; only a caller can build one from JSON.
package b.a.a.a;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class j {
    public final String a;
    public final JSONObject c;

    /** The signature is not checked by the stand-in. */
    public j(String json, String signature) throws JSONException {
        this.a = json;
        this.c = new JSONObject(json);
    }

    /** Purchase state: 2 pending when the JSON's "purchaseState" is 4, otherwise 1 purchased. */
    public int a() {
        return c.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    /** The purchase token: "purchaseToken", or "token" when that is absent. */
    public String b() {
        return c.optString("purchaseToken", c.optString("token"));
    }

    /** A purchases query result: its purchases (a), which may be null; the result is not kept. */
    public static final class a_2 {
        public final List<j> a;

        public a_2(g result, List<j> purchases) {
            this.a = purchases;
        }
    }
}
