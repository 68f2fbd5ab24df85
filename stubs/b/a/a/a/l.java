// Stand-in for the billing library's SKU details: the details JSON parsed into b.
package b.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public final class l {
    public final JSONObject b;

    public l(String json) throws JSONException {
        this.b = new JSONObject(json);
    }

    /** The SKU ("productId"). */
    public String a() {
        return b.optString("productId");
    }

    /** The SKU type ("type"). */
    public String b() {
        return b.optString("type");
    }

    /** The SKU's package name ("skuPackageName"). */
    public String c() {
        return b.optString("skuPackageName");
    }
}
