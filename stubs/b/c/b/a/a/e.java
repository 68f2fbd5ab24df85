// Stand-in for the ads SDK's ad request, built from its builder e.a_2; it carries no data.
package b.c.b.a.a;

public final class e {
    public e(a_2 builder, Object extra) {
    }

    /** Stand-in for the ad request builder. */
    public static final class a_2 {
    }
}
