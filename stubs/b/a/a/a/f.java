// Stand-in for the billing library's purchase flow parameters: account id (b), obfuscated
// profile id (e), old SKU (c) and its purchase token (d), proration mode (f), the SKUs (g) and
// the vr flag (h); a is kept as the callers set it.
package b.a.a.a;

import java.util.ArrayList;

public final class f {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;
    public ArrayList<l> g;
    public boolean h;

    public f(Object unused) {
    }
}
