// Stand-in for the billing library's acknowledge parameters: the purchase token in a.
package b.a.a.a;

public final class a_2 {
    public String a;

    public a_2(Object unused) {
    }
}
