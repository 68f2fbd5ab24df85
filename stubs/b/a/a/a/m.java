// Stand-in for the billing library's SKU details listener.
package b.a.a.a;

import java.util.List;

public interface m {
    void a(g result, List<l> skuDetails);
}
