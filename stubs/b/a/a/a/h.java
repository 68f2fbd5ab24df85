// Stand-in for the billing library's consume parameters: the purchase token in a.
package b.a.a.a;

public final class h {
    public String a;

    public h(Object unused) {
    }
}
