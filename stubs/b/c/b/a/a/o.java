// Stand-in for the ads SDK's request configuration; only its first two values are read.
package b.c.b.a.a;

import java.util.List;

public final class o {
    public final int a;
    public final int b;

    public o(int a, int b, String rating, List<String> testDeviceIds, Object extra) {
        this.a = a;
        this.b = b;
    }
}
