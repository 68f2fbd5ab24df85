// Stand-in for the billing library's client state listener: b() setup finished, c() disconnected.
package b.a.a.a;

public interface e {
    void b(g result);

    void c();
}
